/*
 * Binds patient rows into a selectable list, with a checkbox, avatar, name, VIP badge and age, and
 * adds a section header at the top of the list and wherever a row past the VIP block starts a new
 * group name. Callers supply lastVipindex and nameGroup through the setters before rows bind.
 * Selection lives on each item's isSelect field: selectAllItem and the checked listener write it,
 * and selectItem reads it back.
 */
package com.app.ui.adapter.pat;

import android.widget.CompoundButton;
import android.widget.ImageView;

import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupSendAdapter extends BaseQuickAdapter<FollowDocpatVoResult> {
    /**
     * Maps a group name to an index, read only by groupNameIndex.
     */
    private HashMap<String, Integer> nameGroup;
    /**
     * A value of 1 hides the checkbox; any other value shows it.
     */
    int type;
    /**
     * 最后一个VIP的位置
     */
    public int lastVipindex;

    /**
     * Set this before binding, because convert compares every row position against it. With the
     * default of 0, any row after the first can get a group header.
     */
    public void setLastVipindex(int lastVipindex) {
        this.lastVipindex = lastVipindex;
    }

    public void setNameGroup(HashMap<String, Integer> nameGroup) {
        this.nameGroup = nameGroup;
    }

    public GroupSendAdapter(int layoutResId, List<FollowDocpatVoResult> data, int type) {
        super(layoutResId, data);


        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, FollowDocpatVoResult item) {
        int position = getViewHolderPosition(helper);
        // The visibility is set on every bind, so a recycled view never keeps the state from a
        // different type.
        helper.setVisible(R.id.chat_check_cb, type != 1);
        ImageView checkbox = helper.getView(R.id.chat_check_cb);
        checkbox.setSelected(item.isSelect);
        ImageView head_iv = helper.getView(R.id.pat_head_iv);
        // The header is reset to hidden on each bind because views are recycled; the branches
        // below turn it back on only where a header belongs.
        helper.setVisible(R.id.pat_item_top_tv, false);
        ImageLoadingUtile.loadCircleImage(mContext, item.sysPat.patAvatar, item
                .sysPat
                .getSexIcon(), head_iv);
        helper.setText(R.id.pat_name_tv, item.getPatName());
        helper.setVisible(R.id.isvip_iv, item.followDocpat.patVip);
        helper.setText(R.id.pat_age_tv, item.sysPat.getAge() + "岁");

        // The first row always gets a header: "vip" if that patient is a VIP, otherwise its group
        // name.
        if (position == 0) {
            helper.setVisible(R.id.pat_item_top_tv, true);
            if (item.followDocpat.patVip) {
                helper.setText(R.id.pat_item_top_tv, "vip");
            } else {
                helper.setText(R.id.pat_item_top_tv, item.getPatGroupName());
            }
        } else {

            // Despite its name, nextItem is the row above this one (position - 1).
            FollowDocpatVoResult nextItem = getItem(position - 1);
            // With lastVipindex 3, row 4 in group "A" under row 3 in group "B" gets the header
            // "A". Rows at or before lastVipindex never get one beyond row 0.
            if (position > lastVipindex && !item.getPatGroupName().equals(nextItem.getPatGroupName())) {
                helper.setVisible(R.id.pat_item_top_tv, true);
                helper.setText(R.id.pat_item_top_tv, item.getPatGroupName());
            }
        }
    }

    /**
     * Returns -1 when no map has been set or the name is not a key.
     */
    public int groupNameIndex(String groupName) {
        if (nameGroup == null)
            return -1;
        if (nameGroup.containsKey(groupName)) {
            return nameGroup.get(groupName);
        }
        return -1;

    }

    /**
     * Writes the flag onto every item and then redraws once, so checkboxes refresh together.
     */
    public void selectAllItem(boolean isSelectAll) {
        List<FollowDocpatVoResult> items = this.getData();
        for (int i = 0; i < items.size(); i++) {
            FollowDocpatVoResult item = items.get(i);
            item.isSelect = isSelectAll;
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list of the items whose isSelect is true, in adapter order; it is empty when
     * none are selected.
     */
    public List<FollowDocpatVoResult> selectItem() {
        List<FollowDocpatVoResult> followDocpatVoResults = new ArrayList<>();
        List<FollowDocpatVoResult> items = this.getData();
        for (int i = 0; i < items.size(); i++) {
            FollowDocpatVoResult item = items.get(i);
            if (item.isSelect)
                followDocpatVoResults.add(item);
        }

        return followDocpatVoResults;
    }

    /**
     * Holds a fixed position and copies the checked state into that item's isSelect.
     */
    public class OnitemCheckedListener implements CompoundButton.OnCheckedChangeListener {
        int position;

        public OnitemCheckedListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            getItem(position).isSelect = isChecked;
        }
    }
}
