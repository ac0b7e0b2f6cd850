/*
 * Shows the same body report as InspectReportPager but in one list, handing the whole
 * BodyReportDetail to a BodyTestAdapter1 instead of splitting it across two adapters.
 * onViewCreated binds rv and attaches the adapter before requesting, so OnBack finds the adapter
 * in place.
 */
package com.app.ui.pager.report;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.report.BodyReportDetailManager;
import com.app.net.res.report.BodyReportDetail;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.report.BodyTestAdapter1;
import com.app.ui.pager.BaseViewPager;
import com.gj.doctor.R;

/**身体检测详情，使用一个rv*/
public class InspectReportPager1 extends BaseViewPager {

    @BindView(R.id.rv)
    RecyclerView rv;

    private BodyTestAdapter1 adapter;
    private BodyReportDetailManager reportManager;

    private String reportId;
    private String reportKey;


	public InspectReportPager1(BaseActivity baseActivity,String reportId,String reportKey){
		super(baseActivity, true);
        this.reportId=reportId;
        this.reportKey=reportKey;
	}

	@Override
	protected View onViewCreated() {
		View view = View.inflate(baseActivity, R.layout.body_report_pager1, null);
        ButterKnife.bind(this,view);
        adapter=new BodyTestAdapter1(rv);
        rv.setLayoutManager(new LinearLayoutManager(baseActivity));
        rv.setAdapter(adapter);
		doRequest();
		return view;
	}


	@Override
	public void doRequest() {
		// Created once and reused; each call re-applies the report id and key before requesting.
		if (reportManager == null) {
			reportManager = new BodyReportDetailManager(this);
		}
		reportManager.setBahAndTijianbm(reportId,reportKey);
        reportManager.requestBodyReportDetail();
	}

	@Override
	public void OnBack(int taskId, Object o, String msg, String other) {
        // On the first code the result object is cast to BodyReportDetail, so it must be that
        // type; the second code only marks loading as failed. super.OnBack runs for every task id.
        switch (taskId){
        	case BodyReportDetailManager.REQUEST_CODE_FIRST:
				loadingSucceed();
                BodyReportDetail detail=(BodyReportDetail)o;
                adapter.setDatas(detail);
				break;
			case BodyReportDetailManager.REQUEST_CODE_SECOND:
				loadingFailed();
				break;
		}
		super.OnBack(taskId, o, msg, other);
	}
}
