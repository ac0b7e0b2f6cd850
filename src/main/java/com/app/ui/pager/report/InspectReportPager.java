/*
 * Shows one body report as two collapsible lists, with test items in checkReportRv1 and check
 * items in checkReportRv2, each under a header that toggles it. onViewCreated inflates the layout,
 * binds the views, sets up both adapters with empty lists and then starts the request. OnBack
 * fills both adapters from the returned BodyReportDetail or marks loading as failed. expandTests
 * and expandChecks hold the open state, and refreshViews copies them onto the headers' selected
 * state and the lists' visibility.
 */
package com.app.ui.pager.report;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.report.BodyReportDetailManager;
import com.app.net.res.report.BodyReportDetail;
import com.app.net.res.report.TestItemBean;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.report.BodyCheckAdapter;
import com.app.ui.adapter.report.BodyTestAdapter;
import com.app.ui.pager.BaseViewPager;
import com.gj.doctor.R;

import java.util.ArrayList;

/**身体检测详情*/
public class InspectReportPager extends BaseViewPager implements BodyCheckAdapter.OnCheckItemClickListener,BodyTestAdapter.OnSubItemClickListener {

	@BindView(R.id.check_report_item_tv1)TextView checkReportItemTv1;
	@BindView(R.id.check_report_rv1)RecyclerView checkReportRv1;
	@BindView(R.id.check_report_item_tv2)TextView checkReportItemTv2;
	@BindView(R.id.check_report_rv2)RecyclerView checkReportRv2;
	BodyCheckAdapter checkAdapter;
	BodyTestAdapter testAdapter;

	BodyReportDetailManager reportManager;

	private String reportId;
	private String reportKey;

	/**
	 * Both sections start open; the flags only reach the screen through refreshViews.
	 */
	boolean expandTests = true;
	boolean expandChecks = true;

	public InspectReportPager(BaseActivity baseActivity,String reportId,String reportKey) {
		super(baseActivity, true);
		this.reportId=reportId;
		this.reportKey=reportKey;
	}

	@Override
	protected View onViewCreated() {
		View view = View.inflate(baseActivity, R.layout.body_report_pager, null);
		ButterKnife.bind(this,view);
		// The adapters must exist before the request, since OnBack writes straight into them.
		initRecyclerViews();
		doRequest();
		return view;
	}

	@Override
	public void doRequest() {
		// Created once and reused, so a retry goes through the same manager with the same report
		// id and key.
		if (reportManager == null) {
			reportManager = new BodyReportDetailManager(this);
		}
		reportManager.setBahAndTijianbm(reportId,reportKey);
		reportManager.requestBodyReportDetail();
	}

	private void initRecyclerViews(){
		checkReportRv1.setLayoutManager(new LinearLayoutManager(baseActivity));
		checkReportRv2.setLayoutManager(new LinearLayoutManager(baseActivity));
		testAdapter = new BodyTestAdapter(R.layout.check_report_sub_item, new ArrayList<TestItemBean>());
		testAdapter.setOnSubItemClickListener(this);
		checkAdapter = new BodyCheckAdapter(R.layout.check_report_sub_item1,  new ArrayList<TestItemBean>());
		checkAdapter.setOnSubItemClickListener(this);
		checkReportRv1.setAdapter(testAdapter);
		checkReportRv2.setAdapter(checkAdapter);
	}

	public void refreshViews(){
		checkReportItemTv1.setSelected(expandTests);
		checkReportItemTv2.setSelected(expandChecks);
		// GONE rather than INVISIBLE, so a closed list takes no space.
		checkReportRv1.setVisibility(expandTests?View.VISIBLE:View.GONE);
		checkReportRv2.setVisibility(expandChecks?View.VISIBLE:View.GONE);
	}

	@Override
	public void OnBack(int taskId, Object o, String msg, String other) {
		// Task ids other than these two codes only reach super.OnBack.
		switch (taskId){
			case BodyReportDetailManager.REQUEST_CODE_FIRST:
				loadingSucceed();
				BodyReportDetail detail=(BodyReportDetail)o;
				testAdapter.setNewData(detail.examinationDetailsTest);
				checkAdapter.setNewData(detail.examinationDetailsExamination);
				refreshViews();
				break;
			case BodyReportDetailManager.REQUEST_CODE_SECOND:
				loadingFailed();
				break;
		}

		super.OnBack(taskId, o, msg, other);
	}

	@OnClick({R.id.check_report_item_tv1,R.id.check_report_item_tv2})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.check_report_item_tv1:
				expandTests=!expandTests;
				refreshViews();
				break;
			case R.id.check_report_item_tv2:
				expandChecks=!expandChecks;
				refreshViews();
				break;
		}
	}

	@Override
	public void onSubItemClick(TestItemBean itemBean) {
		// A click reported here resets the check adapter's expanded item and redraws it.
		// onCheckItemClick below does the same to the test adapter, so the other list's expanded
		// entry is cleared.
		checkAdapter.expandItemId="";
		checkAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCheckItemClick(TestItemBean itemBean) {
		testAdapter.expandItemId="";
		testAdapter.notifyDataSetChanged();
	}
}
