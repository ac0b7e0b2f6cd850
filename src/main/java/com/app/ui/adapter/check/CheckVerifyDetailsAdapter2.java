/*
 * BaseQuickAdapter for lab result rows of type Emr3VGpBrjyjgcx. convert numbers each row from its
 * holder position and shows itemName above its unit. It builds a result string from the value, an
 * arrow from getArrow, a newline and the value range, and styles it by status. 偏高 (high) and 偏低
 * (low) colour the value and arrow and enlarge the arrow, while 正常 (normal) only greys the range.
 * Rows alternate white and a light tint.
 */
package com.app.ui.adapter.check;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.app.net.res.check.Emr3VGpBrjyjgcx;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class CheckVerifyDetailsAdapter2 extends BaseQuickAdapter<Emr3VGpBrjyjgcx> {


    public CheckVerifyDetailsAdapter2(int layoutResId, List<Emr3VGpBrjyjgcx> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Emr3VGpBrjyjgcx item) {
        int position= getViewHolderPosition(holder);
        // Holder positions start at 0, so the first row shows 1.
        holder.setText(R.id.no_tv,""+(position+1));
        holder.setText(R.id.project_tv, item.itemName + "\n" + item.getUnit());
        String str = item.value + getArrow(item) + "\n" + item.getValueRange();
        SpannableString spannableString = new SpannableString(str);

        // status must not be null, because a switch on a null String throws NullPointerException.
        // Any unlisted value leaves the text unstyled.
        switch (item.status) {
            case "偏高":
                // Example: value "7.2" with 偏高 gives "7.2↑\n" plus the range. Red covers [0, 4),
                // the 1.5x size covers only the arrow at [3, 4), and grey covers [4, end).
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f15a4a")), 0, (item.value + getArrow(item)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 通过Span加入相应的样式
                spannableString.setSpan(new RelativeSizeSpan(1.5f), item.value.length(), (item.value + getArrow(item)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 通过Span加入相应的样式
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), (item.value + getArrow(item)).length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 通过Span加入相应的样式
                break;
            case "偏低":
                // Same spans as the high case, with a different colour for the value and arrow.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3DCCC2")), 0, (item.value + getArrow(item)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 通过Span加入相应的样式
                spannableString.setSpan(new RelativeSizeSpan(1.5f), item.value.length(), (item.value + getArrow(item)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 通过Span加入相应的样式
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), (item.value + getArrow(item)).length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 通过Span加入相应的样式
                break;
            case "正常":
                // There is no arrow here, so grey starts right after the value, at the newline.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), (item.value + getArrow(item)).length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 通过Span加入相应的样式
                break;

        }
        holder.setText(R.id.result_tv, spannableString);


        final int color;
        if (position % 2 == 0) {
            color = 0xffffffff;
        } else {
            color = 0xfff5faff;
        }
        // Set on every bind because reused row views would otherwise keep the previous row's
        // colour.
        holder.getConvertView().setBackgroundColor(color);
    }

    /**
     * Returns an empty string for 正常 and for any unlisted status, so value plus arrow is then just
     * the value.
     */
    public String getArrow(Emr3VGpBrjyjgcx labResult) {
        String arrow = "";
        switch (labResult.status) {
            case "偏高":
                arrow = "↑";
                break;
            case "偏低":
                arrow = "↓";
                break;
            case "正常":
                arrow = "";
                break;

        }

        return arrow;
    }
}
