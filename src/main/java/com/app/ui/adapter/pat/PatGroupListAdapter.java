/*
 * Renders patient groups as collapsible rows, each holding a nested list of that group's patients,
 * with at most one group expanded at a time. The expanded row is tracked by adapter position in
 * expandPosition. Tapping a group header toggles it and rebinds every row, so convert collapses
 * the others and sets each arrow to match. Each bound row builds a fresh inner GroupPatListAdapter
 * over its followDocpatVos, whose rows open the patient detail screen. The group's manage icon
 * opens the member manager for that group.
 */
package com.app.ui.adapter.pat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.res.pat.DocPatGroupVo;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.pat.GroupMemberManagerActivity;
import com.app.ui.activity.pat.PatDetailActivity;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

/**
 * 带分组的患者列表
 */

public class PatGroupListAdapter extends BaseQuickAdapter<DocPatGroupVo> {
    /**
     * Adapter position of the single expanded group, or -1 when all groups are collapsed.
     */
    int expandPosition = -1;

    public PatGroupListAdapter() {
        super(R.layout.item_group, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocPatGroupVo item) {
        // Captured at bind time and handed to the click listeners, so clicks resolve against this
        // position until the row is bound again.
        int position = helper.getAdapterPosition();
        final ImageView expandIv = helper.getView(R.id.expand_iv);
        LinearLayout groupLl = helper.getView(R.id.group_ll);
        TextView groupNameTv = helper.getView(R.id.group_name_tv);
        TextView groupSizeTv = helper.getView(R.id.group_size_tv);
        ImageView groupManagerIv = helper.getView(R.id.group_manager_iv);
        final RecyclerView groupSubRv = helper.getView(R.id.group_sub_rv);

        groupManagerIv.setOnClickListener(new OnClick(position));
        groupLl.setOnClickListener(new OnClick(position));
        // Groups with an empty id get no manage icon, so GroupMemberManagerActivity is only
        // reachable for groups that carry an id.
        if (TextUtils.isEmpty(item.docPatGroup.id)) {
            DLog.logError("aaabb", position + "  " + item.docPatGroup.id);
            groupManagerIv.setVisibility(View.GONE);
        } else {
            groupManagerIv.setVisibility(View.VISIBLE);
        }
        groupNameTv.setText(item.docPatGroup.groupName);
        groupSizeTv.setText(item.docPatGroup.memberCount + "");
        // A new inner adapter and layout manager are created on every bind, so a recycled holder
        // always shows the current item's patients.
        GroupPatListAdapter groupPatListAdapter = new GroupPatListAdapter(item.followDocpatVos);
        groupSubRv.setLayoutManager(new LinearLayoutManager(mContext));
        groupSubRv.setAdapter(groupPatListAdapter);
        groupSubRv.setVisibility(View.GONE);
        // Example: with expandPosition 2, row 2 shows its list and the expand_yes arrow while rows
        // 0, 1 and 3 stay collapsed with expand_no.
        if (expandPosition >= 0) {
            boolean show = position == expandPosition;
            groupSubRv.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                expandIv.setImageResource(R.drawable.expand_yes);
            } else {
                expandIv.setImageResource(R.drawable.expand_no);
            }
        } else {
            groupSubRv.setVisibility(View.GONE);
            expandIv.setImageResource(R.drawable.expand_no);
        }
    }

    class OnClick implements View.OnClickListener {
        int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.group_manager_iv:
                    ActivityUtile.startActivityWithSerializable(GroupMemberManagerActivity.class, getData().get(position).docPatGroup);
                    break;
                case R.id.group_ll:
                    // Tapping the open group closes it, and tapping another moves the expansion
                    // there; the full refresh lets the previously open group collapse in its own
                    // rebind.
                    if (expandPosition == position) {
                        expandPosition = -1;
                    } else {
                        expandPosition = position;

                    }
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Binds one patient of a group: a circular avatar with a sex-based fallback icon, the name,
     * the age with the 岁 suffix, and a VIP badge shown only for VIP follow records.
     */
    public class GroupPatListAdapter extends BaseQuickAdapter<FollowDocpatVoResult> {

        public GroupPatListAdapter(List<FollowDocpatVoResult> data) {
            super(R.layout.item_pat_group, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FollowDocpatVoResult item) {
            ImageView headIv = helper.getView(R.id.pat_head_iv);
            TextView patNameTv = helper.getView(R.id.pat_name_tv);
            TextView patAgeTv = helper.getView(R.id.pat_age_tv);
            TextView patVip = helper.getView(R.id.pat_vip_tv);
            ImageLoadingUtile.loadCircleImage(mContext, item.sysPat.patAvatar, item.sysPat.getSexIcon(), headIv);
            patNameTv.setText(item.getPatName());
            patAgeTv.setText(item.sysPat.getAge() + "岁");
            // The position taken at bind time indexes this inner adapter's data, not the outer
            // group list.
            helper.convertView.setOnClickListener(new PatOnClick(helper.getAdapterPosition()));
            if (item.followDocpat.patVip) {
                patVip.setVisibility(View.VISIBLE);
            } else {
                patVip.setVisibility(View.GONE);
            }
        }

        class PatOnClick implements View.OnClickListener {
            int position;

            public PatOnClick(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                ActivityUtile.startActivityWithSerializable(PatDetailActivity.class, getData().get(position));
            }
        }
    }
}
