/*
 * Lists patient groups as expandable rows, each with a nested list of its patients, and tracks
 * which patients and whole groups are selected. Selection is shared state in two maps, selectPats
 * keyed by followId and selectGroup keyed by group id. Clicks on group headers and patient rows
 * update these maps, rebind the rows so check states follow the maps, and report isSelectAll to an
 * optional SelectAllListener. At most one group is expanded at a time, and expandPosition records
 * which one.
 */
package com.app.ui.adapter.pat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.pat.DocPatGroupVo;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class SelectGroupPatAdapter extends BaseQuickAdapter<DocPatGroupVo> {

    /**
     * Adapter position of the expanded group; -1 means every group is collapsed.
     */
    int expandPosition = -1;
    /**
     * Holds groups marked as selected, keyed by docPatGroup.id; a header's check state comes only
     * from this map.
     */
    public HashMap<String, DocPatGroupVo> selectGroup = new HashMap<>();
    /**
     * Keyed by followId, so a patient listed in two groups shares one entry, and selecting it in
     * one group shows it checked in both.
     */
    public HashMap<String, FollowDocpatVoResult> selectPats = new HashMap<>();


    /**
     * Every followId across all groups, built by isSelectAll while this is null; being a set, a
     * patient in several groups counts once.
     */
    public HashSet<String> patIds;

    public SelectGroupPatAdapter(int patGroupItem) {
        super(patGroupItem, new ArrayList<DocPatGroupVo>());
    }

    @Override
    protected void convert(final BaseViewHolder holder, final DocPatGroupVo item) {
        final int position = getViewHolderPosition(holder);
        View convertView = holder.getConvertView();
        // One listener serves both the whole row and the group name view; onClick tells them apart
        // by view id.
        final GroupitemClickListenr itemClickListenr = new GroupitemClickListenr(position, item);
        convertView.setOnClickListener(itemClickListenr);
        final TextView groupNameTv = holder.getView(R.id.chat_check_iv);
        groupNameTv.setOnClickListener(itemClickListenr);
        groupNameTv.setText(item.docPatGroup.groupName);
        holder.setText(R.id.group_num_tv, item.followDocpatVos.size() + "");
        RecyclerView subRv = holder.getView(R.id.sub_rv);
        subRv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and SubPatAdapter are created on each bind, so the nested list
        // reflects item.followDocpatVos at bind time.
        SubPatAdapter subPatAdapter = new SubPatAdapter(R.layout.pat_item, item.followDocpatVos, item);
        subRv.setAdapter(subPatAdapter);
        subRv.setVisibility(View.GONE);
        ImageView tilgeIv = holder.getView(R.id.tilge_iv);
        groupNameTv.setSelected(selectGroup.containsKey(item.docPatGroup.id));
        //展开
        if (expandPosition >= 0) {
            // For example, with expandPosition 2 only the row at position 2 shows its patients and
            // a selected arrow.
            boolean isExp = position == expandPosition;
            subRv.setVisibility(isExp ? View.VISIBLE : View.GONE);
            tilgeIv.setSelected(isExp);

        } else {
            subRv.setVisibility(View.GONE);
            tilgeIv.setSelected(false);
        }

    }


    /**
     * 是否已全选
     */
    public boolean isSelectAll() {
        // Built from the data present at this call and reused on later calls while patIds stays
        // non-null.
        if (patIds == null) {
            patIds = new HashSet<>();
            for (int i = 0; i < getData().size(); i++) {
                DocPatGroupVo docPatGroupVo = getData().get(i);
                for (int j = 0; j < docPatGroupVo.followDocpatVos.size(); j++) {
                    FollowDocpatVoResult followDocpatVoResult = docPatGroupVo.followDocpatVos.get(j);
                    patIds.add(followDocpatVoResult.followDocpat.followId);
                }
            }
        }
        // Compares counts only: 5 distinct followIds and 5 entries in selectPats return true.
        return patIds.size() == selectPats.size();
    }

    /**
     * 全选或取消选择
     */
    public void selectAll(boolean isSelectAll) {
        // True puts every group and every patient into the maps; false empties both. Either way
        // all rows rebind, but the listener is not called here.
        if (isSelectAll) {
            //全选操作
            for (int i = 0; i < getData().size(); i++) {
                DocPatGroupVo docPatGroupVo = getData().get(i);
                selectGroup.put(docPatGroupVo.docPatGroup.id, docPatGroupVo);
                for (int j = 0; j < docPatGroupVo.followDocpatVos.size(); j++) {
                    FollowDocpatVoResult followDocpatVoResult = docPatGroupVo.followDocpatVos.get(j);
                    selectPats.put(followDocpatVoResult.followDocpat.followId, followDocpatVoResult);
                }
            }
        } else {
            //取消全选
            selectGroup.clear();
            selectPats.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 清除所有选择
     */
    public void clearSelect() {
        selectGroup.clear();
        selectPats.clear();
        // Unlike selectAll, this also collapses any expanded group and reports the new state to
        // the listener.
        expandPosition = -1;
        notifyDataSetChanged();
        if (selectAllListener != null) {
            selectAllListener.onAllSelectChanged(isSelectAll());
        }
    }

    public void selectPats(List<FollowDocpatVoResult> patList) {
        selectGroup.clear();
        selectPats.clear();

        for (FollowDocpatVoResult followDocpatVoResult : patList) {
            selectPats.put(followDocpatVoResult.followDocpat.followId, followDocpatVoResult);
        }
        for (int i = 0; i < getData().size(); i++) {
            DocPatGroupVo docPatGroupVo = getData().get(i);
            {
                // A fresh copy of the selected patients is made for each group.
                List<FollowDocpatVoResult> groupPats = new ArrayList<>(selectPats.values());
                // Empty groups are skipped, because containsAll on an empty list is true and would
                // mark them selected.
                if (docPatGroupVo.followDocpatVos.size() == 0) {
                    continue;
                }
                // Membership here relies on FollowDocpatVoResult.equals, not on followId as the
                // maps do.
                boolean groupIsInAll = groupPats.containsAll(docPatGroupVo.followDocpatVos);
                if (groupIsInAll) {
                    selectGroup.put(docPatGroupVo.docPatGroup.id, docPatGroupVo);
                }
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Uses the raw adapter type, so convert casts each item. It keeps its group so that row clicks
     * know which group to update.
     */
    class SubPatAdapter extends BaseQuickAdapter {
        DocPatGroupVo group;

        public SubPatAdapter(int patItem, List<FollowDocpatVoResult> followDocpatVos, DocPatGroupVo
                groupVo) {
            super(patItem, followDocpatVos);
            group = groupVo;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindPat(helper, (FollowDocpatVoResult) item);
        }

        /**
         * 绑定病患数据
         */
        protected void bindPat(final BaseViewHolder holder, final FollowDocpatVoResult pat) {
            holder.getConvertView().setOnClickListener(new SubItemClickListener(group, pat));
            ImageView patHeadIv = holder.getView(R.id.pat_head_iv);
            ImageLoadingUtile.loadCircleImage(mContext, pat.sysPat.patAvatar, pat.sysPat.getSexIcon
                    (), patHeadIv);
            holder.setText(R.id.pat_name_tv, pat.getPatName());
            holder.setVisible(R.id.isvip_iv, pat.followDocpat.patVip);
            holder.setText(R.id.pat_age_tv, pat.sysPat.getAge() + "岁");
            ImageView patScheckCb = holder.getView(R.id.chat_check_cb);
            // The check mark reads the shared selectPats map, so the same patient shows the same
            // state in every group.
            patScheckCb.setSelected(selectPats.containsKey(pat.followDocpat.followId));
        }

        /**
         * True when every patient in the group is in selectPats; an empty group returns true.
         */
        public boolean isAllSelected() {
            for (int i = 0; i < group.followDocpatVos.size(); i++) {
                final FollowDocpatVoResult item = group.followDocpatVos.get(i);
                if (!selectPats.containsKey(item.followDocpat.followId)) {
                    return false;
                }
            }
            return true;
        }

        class SubItemClickListener implements View.OnClickListener {
            DocPatGroupVo group;
            FollowDocpatVoResult pat;

            public SubItemClickListener(DocPatGroupVo group, FollowDocpatVoResult pat) {
                this.group = group;
                this.pat = pat;
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                }

                // Deselecting a patient also drops this group's entry, since the group is no
                // longer fully selected.
                if (selectPats.containsKey(pat.followDocpat.followId)) {
                    selectPats.remove(pat.followDocpat.followId);
                    selectGroup.remove(group.docPatGroup.id);
                    if (selectAllListener != null) {
                        selectAllListener.onAllSelectChanged(isSelectAll());
                    }
                    // Qualified so the outer list rebinds, refreshing the header and rebuilding
                    // every nested list.
                    SelectGroupPatAdapter.this.notifyDataSetChanged();
                } else {
                    selectPats.put(pat.followDocpat.followId, pat);
                    if (isAllSelected()) {
                        // This pick completes the group, so optionGroupCount toggles the group
                        // entry, sets its patients to match and rebinds the outer list.
                        optionGroupCount(group);
                        if (selectAllListener != null) {
                            selectAllListener.onAllSelectChanged(isSelectAll());
                        }
                    } else {
                        // Unqualified, this resolves to SubPatAdapter and refreshes only this
                        // group's nested list, because the header state does not change here.
                        notifyDataSetChanged();
                        if (selectAllListener != null) {
                            selectAllListener.onAllSelectChanged(isSelectAll());
                        }
                    }
                }
            }
        }
    }


    /**
     * 切换该分组的选择状态
     */
    private void optionGroupCount(DocPatGroupVo group) {
        // Toggles by presence in selectGroup. For example, for a group of 3 patients with 1
        // selected and no group entry, a header click adds the group and all 3 patients. A second
        // click removes the group and all 3, including from other groups that list them.
        if (selectGroup.containsKey(group.docPatGroup.id)) {
            selectGroup.remove(group.docPatGroup.id);//移除组
            for (int i = 0; i < group.followDocpatVos.size(); i++) {
                FollowDocpatVoResult followDocpatVoResult = group.followDocpatVos.get(i);
                selectPats.remove(followDocpatVoResult.followDocpat.followId);
            }
        } else {
            selectGroup.put(group.docPatGroup.id, group);
            for (int i = 0; i < group.followDocpatVos.size(); i++) {
                FollowDocpatVoResult followDocpatVoResult = group.followDocpatVos.get(i);
                selectPats.put(followDocpatVoResult.followDocpat.followId, followDocpatVoResult);
            }
        }
        notifyDataSetChanged();
        if (selectAllListener != null) {
            selectAllListener.onAllSelectChanged(isSelectAll());
        }
    }


    /**
     * A new instance is made on each bind and captures that row's position and group.
     */
    class GroupitemClickListenr implements View.OnClickListener {
        int position;
        DocPatGroupVo group;

        public GroupitemClickListenr(int pos, DocPatGroupVo group) {
            position = pos;
            this.group = group;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The group name view toggles the group's selection.
                case R.id.chat_check_iv:
                    optionGroupCount(group);
                    break;
                default:
                    //点击其他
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
     * Optional; while null, selection changes are not reported.
     */
    private SelectAllListener selectAllListener;

    public void setSelectAllListener(SelectAllListener selectAllListener) {
        this.selectAllListener = selectAllListener;
    }


    public interface SelectAllListener {

        /**
         * Receives the result of isSelectAll after a selection change.
         */
        void onAllSelectChanged(boolean selected);
    }
}
