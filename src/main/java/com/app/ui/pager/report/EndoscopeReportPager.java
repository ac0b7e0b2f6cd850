/*
 * Lists a patient's endoscopy reports and opens one when it is tapped. It reuses the exam-report
 * layout and follows the same sequence: bind, set up refresh, build the adapter and manager, then
 * request. OnBack stops the refresh spinner and fills the list, and a tap attaches the patient to
 * the item and opens the detail screen.
 */
package com.app.ui.pager.report;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.report.EndoscopeReportManager;
import com.app.net.res.account.SysPat;
import com.app.net.res.report.EndoscopeReportDetail;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.report.EndscopeReportDetailActivity;
import com.app.ui.adapter.report.EndoscopoeAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.List;

public class EndoscopeReportPager extends BaseViewPager implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    int reportType = 0;
    EndoscopoeAdapter adapter;
    private final int codeFirst = 1012;
    private final int codeSecond = 1013;
    EndoscopeReportManager manager;
    private SysPat sysPat;

    public EndoscopeReportPager(BaseActivity activity, int type, SysPat sysPat) {
        super(activity, true);
        this.reportType = type;
        this.sysPat = sysPat;
    }

    @Override
    protected View onViewCreated() {
        // Uses the same layout as the body-exam list, so the rv and refresh ids must exist in it.
        View view = View.inflate(baseActivity, R.layout.body_report_layout, null);
        ButterKnife.bind(this, view);
        initRefresh(refresh);
        initViews();
        doRequest();
        return view;
    }

    private void initViews() {
        adapter = new EndoscopoeAdapter();
        rv.setLayoutManager(new LinearLayoutManager(baseActivity));
        rv.setAdapter(adapter);
        initAdapterEmptyView(adapter, R.layout.item_empty);
        adapter.setOnRecyclerViewItemClickListener(this);
        manager = new EndoscopeReportManager(this);
    }

    @Override
    public void doRequest() {
        // Both codes, 1012 and 1013, set the same patient parameters; any other reportType sends
        // the request without setting them.
        if (reportType == codeFirst) {
            manager.setEndoscopeParams(sysPat.patId, sysPat.getComPatId(), sysPat.illNumber);
        } else if (reportType == codeSecond) {
            manager.setEndoscopeParams(sysPat.patId, sysPat.getComPatId(), sysPat.illNumber);
        }
        manager.requestEndoscopeReport();
    }

    @Override
    public void OnBack(int type, Object obj, String msg, String other) {
        // The spinner stops on every callback, whatever the code.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        switch (type) {
            case EndoscopeReportManager.REQUEST_CODE_FIRST://获取内镜报告
                List<EndoscopeReportDetail> test = (List<EndoscopeReportDetail>) obj;
                adapter.setNewData(test);
                loadingSucceed();
                break;
            case EndoscopeReportManager.REQUEST_CODE_SECOND:
                loadingSucceed();
                break;
        }
        super.OnBack(type, obj, msg, other);
    }

    @Override
    public void onItemClick(View view, int position) {
        EndoscopeReportDetail md = adapter.getItem(position);
        // The patient is written onto the adapter's own item before it goes to the detail screen.
        md.sysPat = sysPat;
        ActivityUtile.startActivityWithSerializable(EndscopeReportDetailActivity.class, md);
    }
}
