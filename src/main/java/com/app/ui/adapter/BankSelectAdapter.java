/*
 * Lists bank choices, showing each BasePopItem's content as a row name. After modifyTextColor is
 * called, every bound row takes one text color; until then rows keep the color from the layout.
 */
package com.app.ui.adapter;

import android.widget.TextView;

import com.app.ui.popup.BasePopItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

/**
 * 选择银行
 */
public class BankSelectAdapter extends BaseQuickAdapter<BasePopItem> {
    /**
     * Turned on by modifyTextColor. While it is false, changeTextViewColor leaves the row's text
     * color alone.
     */
    public boolean isChangeColor = false;
    private int color = 0;

    public BankSelectAdapter(List<BasePopItem> data) {
        super(R.layout.item_bank_select, data);
    }

    /**
     * 设置文字颜色
     */
    public void modifyTextColor(int colorId) {
        // With no rows there is nothing to redraw, so the flag and color stay unchanged.
        if (mData.size() == 0) return;
        isChangeColor = true;
        // The value goes straight to setTextColor, so it must be a color value, not a resource id.
        color = colorId;
        notifyDataSetChanged();
    }

    @Override protected void convert(BaseViewHolder helper, BasePopItem item) {
        TextView textView = helper.getView(R.id.bank_name_tv);
        textView.setText(item.getContent());
        //改变item颜色
        changeTextViewColor(textView);
    }

    /**
     * 改变item颜色 @param textView ：
     */
    public void changeTextViewColor(TextView textView) {
        if (isChangeColor) {
            textView.setTextColor(color);
        }
    }
}
