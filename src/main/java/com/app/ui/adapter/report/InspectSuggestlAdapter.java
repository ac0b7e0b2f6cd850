/*
 * Shows each report section's title and content as plain text in the item_report layout and hides
 * that layout's nested list.
 */
package com.app.ui.adapter.report;

import com.app.net.res.report.BodyReportBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class InspectSuggestlAdapter extends BaseQuickAdapter<BodyReportBean> {


    public InspectSuggestlAdapter(List<BodyReportBean> data) {
        super(R.layout.item_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyReportBean item) {
        String tle = item.title;
        String content = item.content;
        helper.setText(R.id.report_title_tv, tle);
        helper.setText(R.id.report_content_tv, content);
        // item_report also holds the rv that InspectDetailAdapter fills. Hiding it here leaves
        // only the title and the content text.
        helper.setVisible(R.id.rv,false);
    }
}
