/*
 * Loads and lists one patient's reports of one kind chosen by reportType: "1" uses the test report
 * adapter and manager, "2" the check report ones. onViewCreated builds only the matching pair,
 * sets it on the ListView and calls doRequest, which sends the request with the date range mode
 * and the patient's ID card number. OnBack keeps the returned list for later taps, shows the empty
 * layout when the list is null, empty or failed, and fills the adapter; onItemClick opens the
 * detail screen for the kept item at the tapped position.
 */
package com.app.ui.pager.check;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.app.net.common.BaseManager;
import com.app.net.manager.check.CheckReportManager;
import com.app.net.manager.check.TestReportManager;
import com.app.net.res.account.SysPat;
import com.app.net.res.check.CheckReportResult;
import com.app.net.res.check.TestReportResult;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.check.CheckReportDetailActivity;
import com.app.ui.activity.check.CheckReportDetailTestActivity;
import com.app.ui.adapter.check.CheckReportAdapter;
import com.app.ui.adapter.check.TestReportAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.gj.doctor.R;

import java.util.List;

/**
 * 检查/检验报告
 */
public class CheckReportPager extends BaseViewPager {

    @BindView(R.id.lv)
    ListView lv;
    /**
     * Copied from the SysPat in the constructor, so that argument must not be null.
     */
    private String patIdcard;
    /**
     * 1:检查;2:检验
     */
    String reportType;

    /**
     * Kept from the last OnBack so onItemClick can hand over the tapped item; positions line up
     * because the same list goes to the adapter.
     */
    List<TestReportResult> testReportResults;
    List<CheckReportResult> checkReportResults;

    private TestReportAdapter testReportAdapter;
    private CheckReportAdapter checkReportAdapter;
    private TestReportManager testReportManager;
    private CheckReportManager checkReportManager;

    /**
     * Passed to the manager's setDateRange before every request.
     */
    int mode;
    private SysPat sysPat;

    public CheckReportPager(BaseActivity activity, String reportType, int mode, SysPat patIdcard) {
        super(activity);
        this.reportType = reportType;
        this.patIdcard = patIdcard.patIdcard;
        this.sysPat = patIdcard;
        this.mode = mode;
    }

    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;

    @Override
    protected View onViewCreated() {
        View inflate = LayoutInflater.from(baseActivity).inflate(R.layout.pager_check_report_layout, null);
        ButterKnife.bind(this, inflate);
        // Two separate checks: any other reportType leaves both managers null, so no adapter is
        // set and loadReports sends nothing.
        if ("1".equals(reportType)) {
            this.testReportAdapter = new TestReportAdapter();
            lv.setAdapter(testReportAdapter);
            testReportManager = new TestReportManager(this);
        }

        if ("2".equals(reportType)) {
            this.checkReportAdapter = new CheckReportAdapter();
            lv.setAdapter(checkReportAdapter);
            checkReportManager = new CheckReportManager(this);
        }
        doRequest();
        return inflate;
    }

    @OnItemClick(R.id.lv)
    void onItemClick(int pos) {
        if ("1".equals(reportType)) {
            // The test detail screen also receives the patient name; the check detail screen
            // receives only the report.
            ActivityUtile.startActivityWithSerializable(CheckReportDetailTestActivity.class, sysPat.patName, testReportResults.get(pos));
        }
        if ("2".equals(reportType)) {
            ActivityUtile.startActivityWithSerializable(CheckReportDetailActivity.class, checkReportResults.get(pos));
        }
    }

    @Override
    public void doRequest() {
        loadReports();
    }

    public void loadReports() {
        if ("1".equals(reportType)) {
            // Date range, ID card and loadReports set up the request before execute sends it with
            // the activity.
            testReportManager.setDateRange(mode);
            this.testReportManager.setIdCard(patIdcard);
            testReportManager.loadReports();
            testReportManager.execute(baseActivity);
        }
        if ("2".equals(reportType)) {
            this.checkReportManager.setDateRange(mode);
            this.checkReportManager.setIdCard(patIdcard);
            this.checkReportManager.loadReports();
            this.checkReportManager.execute(baseActivity);
        }
    }

    @Override
    public void OnBack(int what, Object serializable, String bkmsg, String back) {
        switch (what) {
            //查询到检验报告
            case TestReportManager.REPORT_CODE_PRIMARY:
                this.testReportManager.stopLoading();
                testReportResults = (List<TestReportResult>) serializable;
                // E.g. an empty list shows the empty layout and is still passed to the adapter
                // along with the patient name.
                emptyRl.setVisibility(testReportResults == null || testReportResults.size() == 0 ? View.VISIBLE : View.GONE);
                testReportAdapter.setData(testReportResults, sysPat.patName);
                break;
            case TestReportManager.REPORT_CODE_SECONDARY:
                this.testReportManager.stopLoading();
                loadingFailed();
                emptyRl.setVisibility(View.VISIBLE);
                break;
            //查询到检查报告
            case BaseManager.WHAT_SUCCEED:
                this.checkReportManager.stopLoading();
                checkReportResults = (List<CheckReportResult>) serializable;
                emptyRl.setVisibility(checkReportResults == null || checkReportResults.size() == 0 ? View.VISIBLE : View.GONE);
                checkReportAdapter.setItems(checkReportResults);
                break;
            case BaseManager.WHAT_FAILED:
                this.checkReportManager.stopLoading();
                loadingFailed();
                emptyRl.setVisibility(View.VISIBLE);
                break;
            // Any other code counts as a failed load and leaves the empty layout as it was.
            default:
                loadingFailed();
        }
        super.OnBack(what, serializable, bkmsg, back);
    }
}
