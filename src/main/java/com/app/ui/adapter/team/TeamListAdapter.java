/*
 * Fills each team row with the team's avatar, name and skill text. A default layout is used unless
 * the caller supplies its own.
 */
package com.app.ui.adapter.team;

import android.widget.ImageView;

import com.app.net.res.team.TeamInfoVo;
import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

public class TeamListAdapter extends BaseQuickAdapter<TeamInfoVo> {

    public TeamListAdapter() {
        super(R.layout.team_list_layout, new ArrayList<>());
    }

    /**
     * A custom layout must contain team_icon_iv, team_name_tv and team_content_tv for convert to
     * fill it.
     */
    public TeamListAdapter(int layout) {
        super(layout, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamInfoVo item) {
        ImageView iconIv = helper.getView(R.id.team_icon_iv);
        // Uses loadImage, unlike the circular avatar loads in the member adapters, with
        // team_default_ic as the default image.
        ImageLoadingUtile.loadImage(mContext, item.teamAvatar, R.mipmap.team_default_ic, iconIv);
        helper.setText(R.id.team_name_tv,item.teamName);
        helper.setText(R.id.team_content_tv, item.teamSkill);
    }


}
