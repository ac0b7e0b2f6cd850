/*
 * Bottom list popup for choosing an entry. The constructor inflates a list and a cancel button,
 * sizes the window to full width and wrapped height, and fills a BankSelectAdapter with the given
 * items. Tapping an item passes its position and item to the select listener and dismisses; cancel
 * only dismisses. The dimmed show methods remember the activity they darken, and onDismiss
 * restores its alpha to 1 and forgets it.
 */
package com.app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.ui.adapter.BankSelectAdapter;
import com.app.utiles.other.MyItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.List;

public class BankSelectPopupWindow extends PopupWindow implements View.OnClickListener,PopupWindow.OnDismissListener,BaseQuickAdapter.OnRecyclerViewItemClickListener {

    private BankSelectAdapter adapter;
    private OnPopupSelectListener selectListener;
    private Activity dimActivity;

    public BankSelectPopupWindow(Context context,List<BasePopItem> datas) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.bank_popup_list, null);
        RecyclerView recyclerView= (RecyclerView) contentView.findViewById(R.id.bank_list_rv);
        TextView cancelTv=(TextView) contentView.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(this);

        //设置弹出窗体的View
        this.setContentView(contentView);
        //设置弹出窗体的宽
        this.setWidth( WindowManager.LayoutParams.FILL_PARENT);
        //设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // Transparent background drawable; the popup also listens to its own dismissal to undo the
        // dimming.
        this.setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(this);

        // setData builds the adapter on its first call, so it must come before setAdapter and the
        // click listener below.
        setData(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new MyItemDecoration());
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    public void setData(List<BasePopItem> datas){
        // Lazy creation lets later calls replace the items on the same adapter instead of building
        // a new one.
        if(null==adapter){
            adapter=new BankSelectAdapter(null);
        }
        adapter.setNewData(datas);
    }

    public void updateTextColor(int position){
        adapter.modifyTextColor(position);
    }

    public void showAtLocationDimmed(View parent, int gravity, int x, int y,Activity activity) {
        super.showAtLocation(parent, gravity, x, y);
        showDropDownDimmed(activity, parent);
    }

    public void showDropDownDimmed(Activity activity, View anchor) {
        showAsDropDown(anchor);
        // A null activity shows the popup without dimming and keeps any previously remembered
        // activity.
        if(null!=activity) {
            this.dimActivity = activity;
            setActivityAlpha(activity, 0.5f);
        }
    }

    public void showAsDropDownDimmed(View anchor, int xOffset, int yOffset,Activity activity) {
        super.showAsDropDown(anchor, xOffset, yOffset);
        // Unlike showDropDownDimmed, a null activity here clears dimActivity, so dismiss then
        // restores nothing.
        this.dimActivity=activity;
        if(null!=activity) {
            this.dimActivity = activity;
            setActivityAlpha(activity, 0.5f);
        }
    }

    private void setActivityAlpha(Activity activity,float alpha) {
        // Requires a non-null activity; every caller checks first.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        if(null!=dimActivity) {
            setActivityAlpha(dimActivity,1f);
            // Cleared so a later dismiss does not touch this activity again.
            dimActivity=null;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if(null!=selectListener){
            // The listener runs before dismiss, so the popup is still showing while it handles the
            // choice.
            selectListener.onPopupSelectListener(position,adapter.getItem(position));
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.cancel_tv){
            dismiss();
        }
    }

    public void setSelectListener(OnPopupSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnPopupSelectListener {
        void onPopupSelectListener(int position, BasePopItem item);
    }

}
