/*
 * Renders each endoscope report as one list row. Each row shows the report date, the diagnosis
 * conclusion and the check type, all taken from an EndoscopeReportDetail.
 */
package com.app.ui.adapter.report;

import com.app.net.res.report.EndoscopeReportDetail;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.Date;

public class EndoscopoeAdapter extends BaseQuickAdapter<EndoscopeReportDetail>{

    public EndoscopoeAdapter() {
        super(R.layout.item_endscope_report,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, EndoscopeReportDetail item) {
       // The report date bGRQ is parsed with the current time passed as the second argument, then
       // reformatted with REPORT_DATE_PATTERN after a fixed label.
       holder.setText(R.id.date_tv,"报告日期 "+ DateUtile.formatDate(DateUtile.parseDate(item.bGRQ,new Date(System.currentTimeMillis())),DateUtile.REPORT_DATE_PATTERN));
        // Carriage returns become newlines so the diagnosis wraps in the TextView. For example,
        // "a\r\nb" turns into "a\n\nb", which shows a blank line between the two parts.
        holder.setText(R.id.content_tv,"诊断:"+ item.zDJL.replaceAll("\r","\n"));
        holder.setText(R.id.item_name_tv,item.cHECK_TYPE);
    }

}
