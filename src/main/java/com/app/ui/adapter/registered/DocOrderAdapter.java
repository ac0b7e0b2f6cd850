/*
 * Binds booking schemes into rows, each showing a time and a booking button, and forwards taps on
 * that button to one optional listener with the row's position. The layout and the initial data
 * come from the constructor.
 */
package com.app.ui.adapter.registered;

import android.view.View;
import android.widget.TextView;

import com.app.net.res.order.BookScheme;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class DocOrderAdapter extends BaseQuickAdapter<BookScheme> {

    private ItemClickListenr itemClickListenr;

    public DocOrderAdapter(int layoutResId, List<BookScheme> data) {

        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, BookScheme item) {

        // The position is taken when the row is bound, and the click listener below captures it.
        final int position = getViewHolderPosition(helper);


        helper.setText(R.id.order_time_tv, item.getTime());
        // Only schemeStats 4 is bookable. For example, numUnlock 3 and numCount 10 show "3/10" in
        // white. Any other status shows "已满" in gray and disables the view, so taps on it do not
        // reach the listener.
        boolean noShow = item.schemeStats != 4 ? true : false;
        String orderStr = noShow ? "已满" : item.numUnlock + "/" + item.numCount;
        int orderColor = noShow ? 0xFF999999 : 0xFFFFFFFF;


        TextView numTv = helper.getView(R.id.book_tv);
        numTv.setText(orderStr);
        numTv.setTextColor(orderColor);
        numTv.setEnabled(!noShow);

        numTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are dropped.
                if (itemClickListenr != null) {
                    itemClickListenr.onitemClick(position);
                }
            }
        });

    }


    public void setItemClickListenr(ItemClickListenr itemClickListenr) {
        this.itemClickListenr = itemClickListenr;
    }

    public interface ItemClickListenr {
        public void onitemClick(int position);
    }


}
