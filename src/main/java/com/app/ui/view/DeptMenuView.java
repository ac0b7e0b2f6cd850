/*
 * Full-width dropdown for picking a department on two levels: a top list of departments and a
 * second list with the selected department's sub-departments. Choosing a top entry that has no
 * sub-departments, or choosing any sub-department, reports it through OnDeptClickListener and
 * dismisses the menu. showDropDownDimmed fades either a supplied background view or the whole
 * activity window to half opacity, and onDismiss restores it and tells the listener the menu
 * closed.
 */
package com.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.res.doc.SysGbDept;
import com.app.ui.adapter.doc.DeptArtAdapter;
import com.app.ui.adapter.doc.DeptItemAdapter;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室类型选择
 */
public class DeptMenuView extends PopupWindow implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    /**
     * Set only by showDropDownDimmed; while it is null, onDismiss skips restoring opacity.
     */
    public Activity activity;
    @BindView(R.id.dept_lv)
    ListView deptLv;
    @BindView(R.id.dept_item_lv)
    ListView deptItemLv;

    private DeptArtAdapter deptAdapter;
    private DeptItemAdapter itemAdapter;
    private OnDeptClickListener clickListener;

    /**
     * Background of backgroundView, taken in setBackgroundView and put back on dismiss.
     */
    private Drawable originalBackground;
    private View backgroundView;

    public DeptMenuView(Context context, OnDeptClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        View contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popupview_dept, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        new ColorDrawable(-1);
        setBackgroundDrawable(null);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(this);
        deptAdapter = new DeptArtAdapter(context);
        itemAdapter = new DeptItemAdapter(context);
        deptLv.setAdapter(deptAdapter);
        deptItemLv.setAdapter(itemAdapter);
        deptLv.setOnItemClickListener(this);
        deptItemLv.setOnItemClickListener(this);
    }

    /**
     * Needs a non-empty list, since the first department is selected and its sub-departments are
     * shown at once.
     */
    public void setDepts(List<SysGbDept> depts) {
        deptAdapter.setItems(depts);
        deptAdapter.setSelectedPosition(0);
        List<SysGbDept> dept = depts.get(0).sonGbDeptList;
        setSubDepts(dept);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.dept_lv:
                SysGbDept mgbDept = deptAdapter.getItem(position);
                List<SysGbDept> depts = mgbDept.sonGbDeptList;
                // An empty child list is treated like a missing one, so the top entry itself
                // becomes the selection.
                if (depts != null && depts.size() == 0) {
                    depts = null;
                }
                if (depts == null && clickListener != null) {
                    // Passes a new object carrying only the name and code; topType is false for
                    // the first row and true for any other.
                    SysGbDept gbDept = new SysGbDept();
                    gbDept.gbDeptName = mgbDept.gbDeptName;
                    gbDept.gbDeptCode = mgbDept.gbDeptCode;
                    clickListener.onDeptSelected(gbDept, position != 0);
                    setSubDepts(new ArrayList<SysGbDept>());
                    deptAdapter.setSelectedPosition(position);
                }
                // An entry without children closes the menu, even when no listener is set.
                if (depts == null) {
                    dismiss();
                    return;
                }
                setSubDepts(depts);
                deptAdapter.setSelectedPosition(position);
                break;
            case R.id.dept_item_lv:
                if (clickListener != null)
                    clickListener.onDeptSelected(itemAdapter.getItem(position), false);

                itemAdapter.setSelectedPosition(position);
                dismiss();
                break;
        }
    }

    private void setSubDepts(List<SysGbDept> items) {
        if (items == null) items = new ArrayList<>();
        itemAdapter.setItems(items);
        // -1 leaves no sub-department highlighted after the list changes.
        itemAdapter.setSelectedPosition(-1);
    }

    @OnClick(R.id.blank_view)
    public void onClick() {
        dismiss();
    }

    @Override
    public void onDismiss() {
        if (clickListener != null) {
            clickListener.onMenuDismissed();
        }
        if (activity == null) return;
        if (backgroundView != null) {
            // When a background view was given, it is restored here and the window alpha is left
            // alone.
            backgroundView.setBackgroundDrawable(originalBackground);
            backgroundView.setAlpha(1f);
        } else {
            setActivityAlpha(activity, 1f);
        }
    }

    public void setBackgroundView(View view) {
        backgroundView = view;
        // Must be called before the menu is shown, so the dimming targets this view rather than
        // the window.
        originalBackground = view.getBackground();
    }

    public void showDropDownDimmed(View parent, int xoff, int yoff, Activity activity) {
        super.showAsDropDown(parent, xoff, yoff);
        this.activity = activity;
        if (activity == null) return;
        if (backgroundView != null) {
            backgroundView.setAlpha(0.5f);
        } else {
            setActivityAlpha(activity, 0.5f);
        }
    }

    /**
     * Changes the opacity of the whole activity window, content included, through its layout
     * attributes.
     */
    public void setActivityAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }


    public interface OnDeptClickListener {
        void onDeptSelected(SysGbDept gbDept, boolean topType);

        void onMenuDismissed();
    }
}
