/*
 * Fills each team member row with a circular avatar, name, department and title. The two manager
 * markers appear only for members whose memLevel is "ADM".
 */
package com.app.ui.adapter.team;

import android.widget.ImageView;

import com.app.net.res.team.TeamMemberVo;
import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamMemberVo> {

    /**
     * The caller chooses the layout, which must contain every id that convert sets.
     */
    public TeamAdapter(int layoutResId, List<TeamMemberVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberVo item) {
        ImageView iconIv = helper.getView(R.id.team_icon_iv);
        ImageLoadingUtile.loadCircleImage(mContext, item.docAvatar, R.mipmap.default_head_doc, iconIv);
        // The manager label and sign follow the same exact, case-sensitive match on "ADM", so
        // "adm" hides both.
        helper.setText(R.id.team_name_tv,item.docName)
                .setText(R.id.team_dept_tv, item.deptName)
                .setText(R.id.team_title_tv, item.docTitle)
                .setVisible(R.id.is_manager_tv, item.memLevel.equals("ADM"))
                .setVisible(R.id.manage_sign_iv, item.memLevel.equals("ADM"));
    }
}
