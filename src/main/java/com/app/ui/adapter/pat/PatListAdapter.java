/*
 * Binds a doctor's followed patients for several screens chosen by the type code. Code 0 opens a
 * patient's detail, 1 toggles a multi-selection, 2 toggles selection for adding to the named group
 * while leaving existing members fixed, and 3 hands clicks to PatListActivity. Rows are expected
 * as a VIP block up to lastVipindex followed by rows sorted by group name. convert draws a section
 * title at the start of each section, plus a count or prompt row above position 0. Selection is
 * held in optionPats keyed by followId and read back through selectItem and getSelectPat.
 */
package com.app.ui.adapter.pat;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.pat.PatDetailActivity;
import com.app.ui.activity.pat.PatListActivity;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 患者列表适配器
 *
 */

public class PatListAdapter extends BaseQuickAdapter<FollowDocpatVoResult> {

    private OnItemCheckListener onItemCheckListener;
    int type;
    private String groupName;

    public PatListAdapter(int layoutResId, List<FollowDocpatVoResult> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    public PatListAdapter(int layoutResId, List<FollowDocpatVoResult> data, int type, String groupName) {
        super(layoutResId, data);
        this.type = type;
        this.groupName = groupName;
    }

    /**
     * Selection keyed by followId, so one follow record is selected at most once; it is public, so
     * callers can read or change it directly.
     */
    public HashMap<String, FollowDocpatVoResult> optionPats = new HashMap<>();

    /**
     * Collects rows flagged as group members and drops later duplicates by equals. The inner loop
     * runs from the end so a removal never shifts an index still to be checked. Example: [A, B, A]
     * keeps [A, B].
     */
    public List<FollowDocpatVoResult> getAlreadyMemberList() {
        List<FollowDocpatVoResult> List = new ArrayList<>();
        if (mData == null) {
            mData = new ArrayList<>();
        }
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).groupMember) {
                List.add(mData.get(i));
            }
        }
        for (int i = 0; i < List.size() - 1; i++) {
            for (int j = (List.size() - 1); j > i; j--) {
                if (List.get(j).equals(List.get(i))) {
                    List.remove(j);
                }
            }
        }
        return List;
    }

    public void showSelectPat() {
        // The member list is rebuilt on each iteration; every entry it returns is a member, so all
        // of them become selected.
        for (int i = 0; i < getAlreadyMemberList().size(); i++) {
            FollowDocpatVoResult followDocpatVoResult = getAlreadyMemberList().get(i);
            if (followDocpatVoResult.groupMember) {
                optionPats.put(followDocpatVoResult.followDocpat.followId, followDocpatVoResult);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowDocpatVoResult item) {
        int postion = getViewHolderPosition(helper);
        OnItemClickListener listener = new OnItemClickListener(postion);
        helper.getConvertView().setOnClickListener(listener);
        helper.getView(R.id.pat_num_lt).setOnClickListener(listener);
        // Check boxes appear only outside modes 0 and 3.
        helper.setVisible(R.id.chat_check_cb, type != 0 && type != 3);
        helper.getView(R.id.chat_check_cb).setSelected(optionPats.containsKey(item.followDocpat.followId));

        ImageView headIv = helper.getView(R.id.pat_head_iv);
        helper.setVisible(R.id.pat_item_top_tv, false);
        TextView patSpecTv = helper.getView(R.id.pat_level_tv);
        if (TextUtils.isEmpty(item.sysPat.groupName)) {
            patSpecTv.setVisibility(View.GONE);
        } else {
            patSpecTv.setVisibility(View.VISIBLE);
            patSpecTv.setText(item.sysPat.groupName);
        }
        ImageLoadingUtile.loadCircleImage(mContext, item.sysPat.patAvatar, item.sysPat.getSexIcon(), headIv);
        helper.setText(R.id.pat_name_tv, item.getPatName());
        helper.setVisible(R.id.isvip_iv, item.followDocpat.patVip);
        helper.setText(R.id.pat_age_tv, item.sysPat.getAge() + "岁");
        //设置分组标题
        TextView textView = helper.getView(R.id.pat_item_top_tv);
        int top_visible = View.GONE;
        int colorId = Color.parseColor("#cccccc");
        // Row 0 carries the first title: "VIP" in orange when it is a VIP row, otherwise its group
        // name in grey.
        if (postion == 0) {
            if (item.followDocpat.patVip) {
                helper.setText(R.id.pat_item_top_tv, "VIP");
                colorId = Color.parseColor("#F68D4F");
            } else {
                helper.setText(R.id.pat_item_top_tv, item.getPatGroupName());
            }
            top_visible = View.VISIBLE;
        } else {
            FollowDocpatVoResult forwardItem = getItem(postion - 1);
            // Past the VIP block, a title appears at the first grouped row and wherever the group
            // name changes. Example: with lastVipindex 1, row 2 always gets a title, and row 3
            // gets one only if its group name differs from row 2's.
            if (postion > (lastVipindex + 1) && !item.getPatGroupName().equals(forwardItem.getPatGroupName())) {
                helper.setText(R.id.pat_item_top_tv, item.getPatGroupName());
                top_visible = View.VISIBLE;
            }
            if (postion == (lastVipindex + 1)) {
                helper.setText(R.id.pat_item_top_tv, item.getPatGroupName());
                top_visible = View.VISIBLE;
            }
        }
        textView.setVisibility(top_visible);
        textView.setTextColor(colorId);

        //第一个显示患者人数
        if ((postion == 0) && type != 1) {
            // Example: 10 rows with lastVipindex 1 show "共8位患者", since rows 0 and 1 are left out
            // of the count.
            helper.setVisible(R.id.pat_num_lt, true);
            if (type == 0 || type == 3)
                helper.setText(R.id.pat_num_tv, "共" + (getData().size() - lastVipindex - 1) + "位患者");
            if (type == 2)
                helper.setText(R.id.pat_num_tv, "请选择要添加至“" + groupName + "”的患者");
        } else {
            helper.setVisible(R.id.pat_num_lt, false);
        }
    }

    class OnItemClickListener implements View.OnClickListener {
        int position;

        public OnItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The count row shares this listener, but its taps are ignored.
            if (v.getId() == R.id.pat_num_lt)
                return;
            FollowDocpatVoResult followDocpatVoResult = getItem(position);
            if (type == 1) {
                if (optionPats.containsKey(followDocpatVoResult.followDocpat.followId)) {
                    optionPats.remove(followDocpatVoResult.followDocpat.followId);
                } else {
                    optionPats.put(followDocpatVoResult.followDocpat.followId, followDocpatVoResult);
                }
                if (onItemCheckListener != null) {
                    onItemCheckListener.onItemCheckChange();
                }
                notifyDataSetChanged();
            }
            if (type == 0) {
                ActivityUtile.startActivityWithSerializable(PatDetailActivity.class, getItem(position));
            }
            if (type == 2) {
                List<FollowDocpatVoResult> List = getAlreadyMemberList();
                // Existing members cannot be toggled in mode 2, so they stay selected once
                // showSelectPat has added them.
                if (List.contains(followDocpatVoResult)) {
                    return;
                }
                if (optionPats.containsKey(followDocpatVoResult.followDocpat.followId)) {
                    optionPats.remove(followDocpatVoResult.followDocpat.followId);
                } else {
                    optionPats.put(followDocpatVoResult.followDocpat.followId, followDocpatVoResult);
                }

                if (onItemCheckListener != null) {
                    onItemCheckListener.onItemCheckChange();
                }
                notifyDataSetChanged();

            }
            if (type == 3) {
                ((PatListActivity) mContext).onItemClick(v,position);
            }
        }
    }

    /**
     * Maps a group name to the position of its first row. It is filled by setNameGroup or lazily
     * by getIndex, which also stores misses as -1.
     */
    private HashMap<String, Integer> nameGroup = new HashMap<>();//分组与位置的HashMap
    public int lastVipindex;

    public void setLastVipindex(int lastVipindex) {
        this.lastVipindex = lastVipindex;
    }


    public void setNameGroup(HashMap<String, Integer> nameGroup) {
        this.nameGroup = nameGroup;
    }

    //根据分组名称返回与之对应的位置
    public int groupNameIndex(String groupName) {
        // Reads only the stored map, without the fallback search that getIndex performs; a null
        // map or an unknown name gives -1.
        if (nameGroup == null) {
            return -1;
        }
        if (nameGroup.containsKey(groupName)) {
            return nameGroup.get(groupName);
        }
        return -1;
    }

    public interface OnItemCheckListener {
        void onItemCheckChange();
    }

    public int getOptionIndex(String option) {
        // "*" stands for the VIP block at row 0, reported only when lastVipindex is 0 or more.
        if ("*".equals(option))
            return (lastVipindex + 1) > 0 ? 0 : -1;
        return getIndex(option);
    }

    private int getIndex(String option) {
        Integer index = nameGroup.get(option);
        if (index != null)
            return index;
        index = -1;
        // The search skips the VIP rows, so the match is the first row of the grouped section. The
        // result, found or -1, is cached for the next lookup.
        for (int i = (lastVipindex + 1); i < getData().size(); i++) {
            if (option.equals(getItem(i).getPatGroupName())) {
                index = i;
                break;
            }
        }
        nameGroup.put(option, index);
        return index;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public List<FollowDocpatVoResult> selectItem() {
        return new ArrayList<>(optionPats.values());
    }

    /**
     * Selecting all puts every row in by followId, so rows sharing a followId are stored once;
     * deselecting clears the map.
     */
    public void selectAllItem(boolean isselect) {
        if (!isselect) {
            optionPats.clear();
        } else {
            List<FollowDocpatVoResult> data = getData();
            for (int i = 0; i < data.size(); i++) {
                FollowDocpatVoResult followDocpatVoResult = data.get(i);
                optionPats.put(followDocpatVoResult.followDocpat.followId, followDocpatVoResult);
            }
        }
        notifyDataSetChanged();
    }

    //是否全选
    public boolean isSelectAll() {
        // Counts only rows after the VIP block, and reports all selected when the number of
        // selected follow records equals that count.
        return (getData().size() - lastVipindex - 1) == optionPats.size();
    }

    /**
     * One selection gives a bare patId; several give each id followed by a comma, e.g. "p1,p2,";
     * none gives "".
     */
    public String getSelectPat() {
        String pats = "";
        if (selectItem().size() == 1) {
            pats = selectItem().get(0).sysPat.patId;
        } else {
            for (int i = 0; i < selectItem().size(); i++) {
                pats = pats + selectItem().get(i).sysPat.patId + ",";
            }
        }
        return pats;
    }

    //设置选中项
    public void selectPats(List<FollowDocpatVoResult> list) {
        // Replaces the whole selection with the given list and redraws the check boxes.
        optionPats.clear();
        for (FollowDocpatVoResult p : list) {
            optionPats.put(p.followDocpat.followId, p);
        }
        notifyDataSetChanged();
    }
}
