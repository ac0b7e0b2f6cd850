/*
 * Shows one exam report's summary and note text above a list. viewType picks what the list holds:
 * 1112 shows detail items and 1113 shows suggestions. All setup happens once in onViewCreated, and
 * no request is made.
 */
package com.app.ui.pager.report;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.report.BodyReportListRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.report.InspectDetailAdapter;
import com.app.ui.adapter.report.InspectSuggestlAdapter;
import com.app.ui.pager.BaseViewPager;
import com.gj.doctor.R;

public class InspectDetailPager extends BaseViewPager {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.report_summary_tv)
    TextView reportSummaryTv;
    @BindView(R.id.ps_tv)
    TextView psTv;
    int viewType = 0;
    private InspectDetailAdapter detailAdapter;
    private InspectSuggestlAdapter suggestAdapter;
    private final int codeDetail = 1112;
    private final int codeSuggest = 1113;
    private BodyReportListRes report;

    public InspectDetailPager(BaseActivity activity, int type, BodyReportListRes report) {
        super(activity);
        this.viewType = type;
        this.report = report;
    }

    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.report_detial_layout, null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        // A null report is replaced by an empty one, so the getters below have an object to read.
        if (report == null) report = new BodyReportListRes();
        rv.setAdapter(detailAdapter);

        reportSummaryTv.setText(report.getSummary());
        psTv.setText(report.getPs());
        rv.setLayoutManager(new LinearLayoutManager(baseActivity));
        // A viewType other than 1112 or 1113 builds no list adapter.
        if (viewType == codeDetail) {
            detailAdapter = new InspectDetailAdapter(report.getList());
            rv.setAdapter(detailAdapter);

        } else if (viewType == codeSuggest) {
            suggestAdapter = new InspectSuggestlAdapter(report.getSuggestList());
            rv.setAdapter(suggestAdapter);
        }
    }
}
