/*
 * Binds each FollowDocpatVoResult to a search_pat_item row: a circular avatar loaded from sysPat
 * with its sex icon, the patient name, a VIP badge driven by followDocpat.patVip, and the age with
 * a 岁 suffix. setNewData turns a null list into an empty one before handing it to the base
 * adapter.
 */
package com.app.ui.adapter.pat;

import android.widget.ImageView;

import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class SearchPatAdapter extends BaseQuickAdapter<FollowDocpatVoResult> {

    public SearchPatAdapter() {
        super(R.layout.search_pat_item, new ArrayList<FollowDocpatVoResult>());
    }

    @Override
    protected void convert(final BaseViewHolder holder, final FollowDocpatVoResult item) {
        ImageView patHeadIv = holder.getView(R.id.pat_head_iv);
        // Both sysPat and followDocpat are dereferenced without checks, so every item must carry
        // both.
        ImageLoadingUtile.loadCircleImage(mContext, item.sysPat.patAvatar, item.sysPat.getSexIcon(), patHeadIv);
        holder.setText(R.id.pat_name_tv, item.getPatName());
        holder.setVisible(R.id.isvip_iv, item.followDocpat.patVip);
        holder.setText(R.id.pat_age_tv, item.sysPat.getAge() + "岁");
    }


    @Override
    public void setNewData(List<FollowDocpatVoResult> data) {
        if (data == null) {
            data = new ArrayList<FollowDocpatVoResult>();
        }
        super.setNewData(data);
    }
}
