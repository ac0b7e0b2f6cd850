/*
 * Lists a doctor's patient groups in one of two modes set at construction. In group-list mode,
 * rows expose delete and rename actions through OnClickAdapter and the check box is hidden. In
 * in-group mode, rows act as a selection list and the drag, next and delete icons are hidden.
 * Selection lives in optionPats keyed by group id; item 0 stands for the ungrouped entry, and
 * selectGroup keeps it exclusive of real groups. showSelectPat seeds the selection from
 * idSelectList once data is loaded, and getSelectId turns the final choice into an id string.
 */
package com.app.ui.adapter.pat;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.pat.DocPatGroup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分组管理
 */

public class PatGroupManagerAdapter extends BaseQuickAdapter<DocPatGroup> {

    private final int PAT_GROUP_LIST = 1;//分组列表type
    private final int PAT_IN_GROUP = 2;//患者所在分组type
    public final String NO_GROUP_ID = "no_group_id";
    /**
     * Mode chosen by the caller; only the values 1 and 2 change how rows bind and how they react
     * to clicks.
     */
    private int type = -1;

    ImageView delGroupIv, checkIv, touchBarIv, nextIv;//删除分组,选择,拖拽是否显示
    TextView groupNameTv, groupNumTv;

    private OnClickAdapter onClickAdapter;
    /**
     * Ids of groups chosen earlier, used only by showSelectPat to seed the selection; a null list
     * from the caller becomes an empty one.
     */
    List<String> idSelectList = new ArrayList<>();//已选过的分组
    /**
     * Current selection by group id, so toggling the same group twice leaves it unselected and no
     * group can appear twice.
     */
    private HashMap<String, DocPatGroup> optionPats = new HashMap<>();


    public PatGroupManagerAdapter(int type, List<String> idSelectList) {
        super(R.layout.item_pat_group_name, null);
        this.type = type;
        this.idSelectList = idSelectList == null ? new ArrayList<>() : idSelectList;
    }

    public void clearOptionPats() {
        if (optionPats != null) {
            optionPats.clear();
        }
    }

    /**
     * Returns ids in display order; a null data list is replaced with an empty one first.
     */
    public List<String> getIdlist() {
        List<String> groupId = new ArrayList<>();
        if (mData == null) {
            mData = new ArrayList<>();
        }
        for (int i = 0; i < mData.size(); i++) {
            groupId.add(mData.get(i).id);
        }
        return groupId;
    }

    /**
     * Removes only the first row whose id matches; an empty id is ignored.
     */
    public void deleteGroupItem(String id) {
        if (TextUtils.isEmpty(id))
            return;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).id.equals(id)) {
                mData.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks every loaded group whose id is in idSelectList. When none match and the first row is
     * the ungrouped entry, that entry is selected instead. Example: idSelectList [g2] over rows
     * [no_group_id, g1, g2] selects g2 only, while an empty idSelectList selects no_group_id.
     */
    public void showSelectPat() {
        List<DocPatGroup> selectlist = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            DocPatGroup docPatGroup = getItem(i);
            if (idSelectList.contains(docPatGroup.id)) {
                selectlist.add(docPatGroup);
            }
        }
        if (selectlist.size() != 0) {
            for (int i = 0; i < selectlist.size(); i++) {
                DocPatGroup docPatGroup = selectlist.get(i);
                optionPats.put(docPatGroup.id, docPatGroup);
            }
        } else {
            if (getItem(0).id.equals(NO_GROUP_ID)) {
                optionPats.put(getItem(0).id, getItem(0));
            }
        }

        notifyDataSetChanged();
    }

    public String getSelectId() {
        // An ungrouped selection is reported as "0". Otherwise ids are joined with a trailing
        // comma, e.g. "g1,g3,", in the HashMap's iteration order.
        String selectIds = "";
        //选中未分组时返回"0"
        if (selectItemLsit().get(0).id.equals(NO_GROUP_ID)) {
            return "0";
        }
        for (int i = 0; i < selectItemLsit().size(); i++) {
            selectIds = selectIds + selectItemLsit().get(i).id + ",";
        }
        return selectIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, DocPatGroup item) {
        int postion = helper.getAdapterPosition();
        delGroupIv = helper.getView(R.id.del_group_iv);
        delGroupIv.setOnClickListener(new OnClick(postion));
        helper.getView(R.id.modify_name_ll).setOnClickListener(new OnClick(postion));
        checkIv = helper.getView(R.id.check_iv);
        checkIv.setOnClickListener(new OnClick(postion));
        // The check box state is read from optionPats, so a selection change shows after a
        // data-set refresh.
        checkIv.setSelected(optionPats.containsKey(item.id));
        groupNameTv = helper.getView(R.id.group_name_tv);
        groupNumTv = helper.getView(R.id.group_num_tv);
        touchBarIv = helper.getView(R.id.touch_bar_iv);
        nextIv = helper.getView(R.id.next_iv);
        groupNameTv.setText(item.groupName);
        groupNumTv.setText(item.memberCount + "");
        if (type == PAT_GROUP_LIST) {
            checkIv.setVisibility(View.INVISIBLE);
        }
        if (type == PAT_IN_GROUP) {
            nextIv.setVisibility(View.INVISIBLE);
            touchBarIv.setVisibility(View.INVISIBLE);
            delGroupIv.setVisibility(View.INVISIBLE);
        }

    }

    class OnClick implements View.OnClickListener {
        int position;
        DocPatGroup docPatGroup;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // In group-list mode the data index is the adapter position minus one; in-group mode
            // uses the position as is.
            if (type == PAT_GROUP_LIST)
                docPatGroup = mData.get(position - 1);
            if (type == PAT_IN_GROUP)
                docPatGroup = mData.get(position);
            //根据点击,进行删除List,选择分类操作
            if (type == PAT_IN_GROUP) {
                if (optionPats.containsKey(docPatGroup.id)) {
                    optionPats.remove(docPatGroup.id);
                } else {
                    optionPats.put(docPatGroup.id, docPatGroup);
                }
                // The toggle above runs first, and selectGroup then enforces exclusivity. Example:
                // with {no_group_id} selected, tapping g1 at position 1 gives {no_group_id, g1},
                // and selectOther trims it to {g1}. Tapping g1 again empties the map, and
                // selectOther falls back to {no_group_id}.
                selectGroup(position);
                notifyDataSetChanged();
                if (onClickAdapter != null) {
                    onClickAdapter.onSelectGroup(position, docPatGroup.id);
                }
            }
            if (type == PAT_GROUP_LIST) {
                switch (v.getId()) {
                    case R.id.del_group_iv:
                        if (onClickAdapter != null) {
                            onClickAdapter.onDeleteGroup(position, docPatGroup.id);
                        }
                        break;
                    case R.id.modify_name_ll:
                        if (onClickAdapter != null) {
                            onClickAdapter.onModifyGroupName(position, docPatGroup.id, docPatGroup.groupName);
                        }
                        break;
                }
            }
        }
    }


    //获取选中的item
    public List<DocPatGroup> selectItemLsit() {
        return new ArrayList<>(optionPats.values());
    }

    //选择未分组
    public void selectNoGroup() {
        // Clears any other choice, so the entry at index 0 becomes the only selection.
        List<DocPatGroup> data = getData();
        optionPats.clear();
        optionPats.put(data.get(0).id, data.get(0));
    }

    //选择其他分组
    public void selectOther() {
        // Drops the ungrouped entry once a real group is chosen, and restores it when nothing
        // would be left, so the selection is never empty after this call.
        if (optionPats.size() != 0) {
            if (optionPats.containsKey(NO_GROUP_ID)) {
                optionPats.remove(NO_GROUP_ID);
            }
        }
        if (optionPats.size() == 0) {
            selectNoGroup();
        }
    }

    //第0项为未分组
    public void selectGroup(int postion) {
        if (postion == 0) {
            selectNoGroup();
        } else {
            selectOther();
        }
    }


    public interface OnClickAdapter {
        void onModifyGroupName(int position, String id, String groupName);//更改分组名称

        void onDeleteGroup(int position, String id);//删除分组

        void onSelectGroup(int position, String id);//分组修改
    }

    public void setOnClickAdapter(OnClickAdapter onClickAdapter) {
        this.onClickAdapter = onClickAdapter;
    }
}
