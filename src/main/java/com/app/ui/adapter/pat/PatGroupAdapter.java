/*
 * Shows patient groups as a two-level expandable list on SecondaryListAdapter. Each DataTree in
 * dts pairs a DocPatGroup header with its FollowDocpatVoResult members. Group headers show the
 * name, member count, an expand icon and a manage button that is hidden on the first group. Member
 * rows show avatar, name, age and a VIP label. setData and addGroup change dts and hand it to
 * notifyNewData. Tapping a member opens PatDetailActivity with that patient, and tapping manage
 * opens GroupMemberManagerActivity with the group.
 */
package com.app.ui.adapter.pat;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.pat.DataTree;
import com.app.net.res.pat.DocPatGroup;
import com.app.net.res.pat.DocPatGroupVo;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.pat.GroupMemberManagerActivity;
import com.app.ui.activity.pat.PatDetailActivity;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class PatGroupAdapter extends SecondaryListAdapter<
        PatGroupAdapter.GroupItemViewHolder,
        PatGroupAdapter.SubItemViewHolder> {

    /**
     * The group and child positions the base class passes to the bind and click methods index
     * straight into this list, so it must match what was given to notifyNewData.
     */
    private List<DataTree<DocPatGroup, FollowDocpatVoResult>> dts = new ArrayList<>();
    /**
     * Used as the Context for loading member avatars.
     */
    private Context context;
    private LinearLayoutManager manager;
    private RecyclerView recyclerView;

    public PatGroupAdapter(Context context, LinearLayoutManager manager, RecyclerView recyclerView) {
        this.context = context;
        this.manager = manager;
        this.recyclerView = recyclerView;

    }

    /**
     * The list is raw-typed: its elements must be DataTree<DocPatGroup, FollowDocpatVoResult>, or
     * reading them in the bind methods fails with ClassCastException.
     */
    public void setData(List dts) {
        this.dts = dts;
        notifyNewData(dts);
    }
    /**
     * With a null group, a new DocPatGroup is built with the given name and memberCount 0.
     * Otherwise the given group is used and name is ignored. Either way the new tree is appended
     * at the end.
     */
    public void addGroup(DocPatGroup docPatGroup,String name) {
        DocPatGroupVo docPatGroupVo=new DocPatGroupVo();
        if (docPatGroup==null){
            docPatGroupVo.docPatGroup=new DocPatGroup();
            docPatGroupVo.followDocpatVos=new ArrayList<>();
            docPatGroupVo.docPatGroup.groupName=name;
            docPatGroupVo.docPatGroup.memberCount=0;
        } else {
            docPatGroupVo.docPatGroup=docPatGroup;
        }
        // Set for both branches, so a passed-in group also starts with an empty member list.
        docPatGroupVo.followDocpatVos=new ArrayList<>();
        // dts can be null if setData was given null, so it is recreated before adding.
        if (dts==null)
            dts=new ArrayList<>();
        dts.add(new DataTree(docPatGroupVo.docPatGroup,docPatGroupVo.followDocpatVos));
        notifyNewData(dts);

    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        // Inflating with the parent and false takes the parent's layout params without attaching
        // the view, since the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pat_group, parent, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        DocPatGroup docPatGroup = dts.get(position).getGroupItem();


        // Both branches set visibility because holders are recycled: the first group hides the
        // manage icon and every other group shows it.
        if (position ==0 ){
            ((GroupItemViewHolder) holder).groupManagerIv.setVisibility(View.GONE);
        }else
        {
            ((GroupItemViewHolder) holder).groupManagerIv.setVisibility(View.VISIBLE);
        }
        ((GroupItemViewHolder) holder).groupNameTv.setText(docPatGroup.groupName);
        ((GroupItemViewHolder) holder).groupSizeTv.setText(docPatGroup.memberCount +"");
        ((GroupItemViewHolder) holder).groupManagerIv.setOnClickListener(new OnClick(position));

        // The expand state comes from the base class; true picks the expand_yes image.
        if (getGroupItemStatus(position))
            ((GroupItemViewHolder) holder).expandIv.setImageResource(R.drawable.expand_yes);
        else
            ((GroupItemViewHolder) holder).expandIv.setImageResource(R.drawable.expand_no);
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int position) {
        // groupPosition selects the tree and position selects the member within that tree's list.
        FollowDocpatVoResult result = dts.get(groupPosition).getSubItems().get(position);
        ImageLoadingUtile.loadCircleImage(context, result.sysPat.patAvatar, result
                .sysPat
                .getSexIcon(), ((SubItemViewHolder) holder).patHeadIv);
        ((SubItemViewHolder) holder).patNameTv.setText(result.getPatName());
        ((SubItemViewHolder) holder).patAgeTv.setText(result.sysPat.getAge() + "岁");
        TextView patVipTv = ((SubItemViewHolder) holder).patVipTv;
        if (result.followDocpat.patVip) {
            patVipTv.setVisibility(View.VISIBLE);
        } else {
            patVipTv.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws everything so the expand icons reflect the new state.
     */
    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int groupPosition) {
        notifyDataSetChanged();
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupPosition, int childPosition) {
        // The patient result is passed as a Serializable extra to the detail screen.
        ActivityUtile.startActivityWithSerializable(PatDetailActivity.class, dts.get(groupPosition).getSubItems().get(childPosition));
    }

    /**
     * Handles only the manage icon; clicks on views with any other id do nothing.
     */
    class OnClick implements View.OnClickListener {
        int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.group_manager_iv:
                    ActivityUtile.startActivityWithSerializable(GroupMemberManagerActivity.class, dts.get(position).getGroupItem());
                    break;
            }
        }
    }

    /**
     * Caches the header views once per holder so binding does not repeat findViewById.
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        ImageView expandIv;
        TextView groupNameTv;
        TextView groupSizeTv;
        ImageView groupManagerIv;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            expandIv = (ImageView) itemView.findViewById(R.id.expand_iv);
            groupNameTv = (TextView) itemView.findViewById(R.id.group_name_tv);
            groupSizeTv = (TextView) itemView.findViewById(R.id.group_size_tv);
            groupManagerIv = (ImageView) itemView.findViewById(R.id.group_manager_iv);
        }
    }

    /**
     * Caches the member row views once per holder, the same way as the group header.
     */
    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        ImageView patHeadIv;
        TextView patNameTv;
        TextView patAgeTv;
        TextView patVipTv;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            patHeadIv = (ImageView) itemView.findViewById(R.id.pat_head_iv);
            patNameTv = (TextView) itemView.findViewById(R.id.pat_name_tv);
            patAgeTv = (TextView) itemView.findViewById(R.id.pat_age_tv);
            patVipTv = (TextView) itemView.findViewById(R.id.pat_vip_tv);
        }
    }
}
