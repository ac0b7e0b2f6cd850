/*
 * Lists examination records as a title line and a formatted date, starting from an empty list that
 * is filled later.
 */
package com.app.ui.adapter.check;

import com.app.net.res.doc.ZestList;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

public class PatInspectAdapter1 extends BaseQuickAdapter<ZestList> {

    public PatInspectAdapter1(int layoutResId) {
        super(layoutResId, new ArrayList<ZestList>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ZestList item) {
        // The title is the bracketed type, then the item and the body part. For example, type CT,
        // item Chest and part Lung give 【CT】 Chest Lung.
        helper.setText(R.id.title_tv, "【" + item.examinetype + "】 " + item.examineitem + " " + item.examinebodypart);
        helper.setText(R.id.date_tv, DateUtile.formatDate(item.performtime, DateUtile.FORMAT_REPORT_TIME));
    }
}
