/*
 * Shows each BodyReportListRes as a row of item_body_report with its report date and summary text.
 */
package com.app.ui.adapter.report;

import com.app.net.res.report.BodyReportListRes;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.Date;

public class BodyExaminationReportAdapter extends BaseQuickAdapter<BodyReportListRes> {

    public BodyExaminationReportAdapter(){
        super(R.layout.item_body_report, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyReportListRes item) {
        // fAFANGRQ is parsed with the current time as the second argument and then formatted with
        // the report date format.
        String dateTxt = "报告日期 " + DateUtile.formatDate(DateUtile.parseDate(item.fAFANGRQ, new Date(System.currentTimeMillis())),DateUtile.REPORT_DATE_FORMAT);
        helper.setText(R.id.date_tv, dateTxt);
        // Carriage returns become line breaks, so "a\rb" shows on two lines; zONGJIANXJ must be
        // non-null.
        String content = item.zONGJIANXJ.replaceAll("\r", "\n");
        helper.setText(R.id.content_tv, content);
    }
}
