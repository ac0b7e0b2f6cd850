/*
 * Lists departments with two independent states per row: one highlighted row, tracked by
 * expendIndex, and a multi-select set kept in selectDept keyed by deptId. A tap on the round
 * marker toggles selection, and a tap on the row moves the highlight. Both kinds of tap refresh
 * the whole list and then report through the optional OnOptionDeptListener.
 */
package com.app.ui.adapter.conference;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.res.conference.SysDeptVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DeptAdapter extends BaseQuickAdapter<SysDeptVo> {

    private OnOptionDeptListener onOptionDeptListener;

    public DeptAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<SysDeptVo>());
    }

    /**
     * Public, so callers can read or preset the selection. Rows whose deptId is a key are drawn
     * selected, and two rows sharing a deptId select together.
     */
    public HashMap<String, SysDeptVo> selectDept = new HashMap<>();

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    int expendIndex = 0;//当前展开的角标

    @Override
    protected void convert(BaseViewHolder helper, final SysDeptVo item) {
        int position = getViewHolderPosition(helper);
        TextView nameTv = helper.getView(R.id.group_name_tv);
        TextView selectTv = helper.getView(R.id.select_round_tv);
        LinearLayout itemLl = helper.getView(R.id.group_ll);
        // The listener keeps the position from bind time, and a row tap writes that position into
        // expendIndex.
        OnItemClickListenr clickListenr = new OnItemClickListenr(position, item);
        selectTv.setOnClickListener(clickListenr);
        itemLl.setOnClickListener(clickListenr);
        nameTv.setText(item.deptName);
        itemLl.setSelected(position == expendIndex);
        nameTv.setSelected(position == expendIndex);
        selectTv.setSelected(selectDept.containsKey(item.deptId));
    }

    public class OnItemClickListenr implements View.OnClickListener {

        private int position;
        private SysDeptVo dept;

        public OnItemClickListenr(int position, SysDeptVo dept) {
            this.position = position;
            this.dept = dept;
        }

        @Override
        public void onClick(View view) {
            boolean isSelected = false;
            switch (view.getId()) {
                //选中
                case R.id.select_round_tv:

                    // Toggle: removing an id that is already selected reports false, and adding a
                    // new one reports true. The listener is told only after the list has been
                    // redrawn.
                    if (selectDept.containsKey(dept.deptId)) {
                        selectDept.remove(dept.deptId);
                        isSelected = false;
                    } else {
                        selectDept.put(dept.deptId, dept);
                        isSelected = true;
                    }
                    notifyDataSetChanged();
                    if (onOptionDeptListener != null) {
                        onOptionDeptListener.onOptionDept(dept, isSelected);
                    }
                    break;
                case R.id.group_ll:
                    expendIndex = position;
                    notifyDataSetChanged();
                    if (onOptionDeptListener != null) {
                        onOptionDeptListener.onExpend(dept);
                    }
                    break;
            }

        }
    }

    public interface OnOptionDeptListener {
        //选中
        void onOptionDept(SysDeptVo deptVo, boolean isSelected);

        void onExpend(SysDeptVo deptVo);
    }

    public void setOnOptionDeptListener(OnOptionDeptListener onOptionDeptListener) {
        this.onOptionDeptListener = onOptionDeptListener;
    }
}
