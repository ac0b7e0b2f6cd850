/*
 * List adapter for a group's patient members: each row shows avatar, name and age, with a delete
 * action, and `remorePat` removes a member by patient id.
 */
package com.app.ui.adapter.pat;

import android.text.TextUtils;
import android.widget.ImageView;

import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

public class GroupMemberManagerAdapter extends BaseQuickAdapter<FollowDocpatVoResult> {

    public GroupMemberManagerAdapter() {
        super(R.layout.item_group_member, null);
    }

    /**
     * Removes at most the first member whose patient id matches. An empty code returns without a
     * refresh; no match still refreshes. Every item's `sysPat` must be non-null.
     */
    public void remorePat(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        for (int i = 0; i < this.mData.size(); i++) {
            if (this.mData.get(i).sysPat.patId.equals(code)) {
                this.mData.remove(i);
                break;
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowDocpatVoResult item) {
        ImageView headView = helper.getView(R.id.pat_head_iv);
        ImageLoadingUtile.loadCircleImage(this.mContext, item.sysPat.patAvatar,
                item.sysPat.getSexIcon(), headView);
        // When the patient avatar is empty, the placeholder comes from the patient's sex icon.
        helper.setText(R.id.pat_name_tv, item.getPatName()); //患者姓名
        helper.setText(R.id.pat_age_tv, item.sysPat.getAge()); //患者年龄
        helper.setOnClickListener(R.id.delete_pat_tv, new OnItemChildClickListener()).
                setOnClickListener(R.id.delete_pat_tv, new OnItemChildClickListener());
        // The divider is hidden on the last row only; this compares the row's adapter position
        // with the item count.
        helper.setVisible(R.id.line, this.getItemCount() - 1 != helper.getAdapterPosition());
    }
}
