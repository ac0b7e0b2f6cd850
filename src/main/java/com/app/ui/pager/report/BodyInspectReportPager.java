/*
 * Lists a patient's physical-exam reports and opens one when it is tapped. onViewCreated binds the
 * views, sets up pull-to-refresh, the adapter with its empty layout and the manager, then sends
 * the first request. doRequest chooses the report range from reportType before sending. OnBack
 * stops the refresh spinner and fills the list with the result.
 */
package com.app.ui.pager.report;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.report.BodyReportListManager;
import com.app.net.res.account.SysPat;
import com.app.net.res.report.BodyReportListRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.report.BodyReportDetialActivity;
import com.app.ui.adapter.report.BodyExaminationReportAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.List;

/**
 * 体检报告界面
 */
public class BodyInspectReportPager extends BaseViewPager implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    int reportType = 0;
    BodyExaminationReportAdapter adapter;
    /**
     * reportType from the constructor is compared with these codes: 1012 loads last year's reports
     * and 1013 the last three years.
     */
    private final int codeFirst = 1012;
    private final int codeSecond = 1013;
    BodyReportListManager manager;
    private SysPat sysPat;

    public BodyInspectReportPager(BaseActivity activity, int type, SysPat sysPat) {
        super(activity, true);
        this.reportType = type;
        this.sysPat = sysPat;
    }

    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.body_report_layout, null);
        ButterKnife.bind(this, view);
        initRefresh(refresh);
        initViews();
        doRequest();
        return view;
    }

    private void initViews() {
        adapter = new BodyExaminationReportAdapter();
        rv.setLayoutManager(new LinearLayoutManager(baseActivity));
        rv.setAdapter(adapter);
        initAdapterEmptyView(adapter, R.layout.item_empty);
        adapter.setOnRecyclerViewItemClickListener(this);
        // Created here because doRequest runs right after initViews and needs the manager.
        manager = new BodyReportListManager(this);
    }

    @Override
    public void doRequest() {
        // Any other reportType skips setting the range but still sends the request.
        if (reportType == codeFirst) {
            manager.loadLastYearReports(sysPat.patId, sysPat.getComPatId(), sysPat.illNumber);
        } else if (reportType == codeSecond) {
            manager.loadThreeYearReports(sysPat.patId, sysPat.getComPatId(), sysPat.illNumber);
        }
        manager.requestBodyReportList();
    }

    @Override
    public void OnBack(int type, Object obj, String msg, String other) {
        // The spinner stops on every callback, whatever the code.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        switch (type) {
            case BodyReportListManager.REQUEST_CODE_FIRST://获取体检报告
                List<BodyReportListRes> test = (List<BodyReportListRes>) obj;
                adapter.setNewData(test);
                loadingSucceed();
                break;
            case BodyReportListManager.REQUEST_CODE_SECOND:
                loadingSucceed();
                break;
        }
        super.OnBack(type, obj, msg, other);
    }

    @Override
    public void onItemClick(View view, int position) {
        BodyReportListRes md = adapter.getItem(position);
        // The patient is attached to the adapter's own item before it goes to the detail screen.
        md.sysPat = sysPat;

        ActivityUtile.startActivityWithSerializable(BodyReportDetialActivity.class, md);
    }
}
