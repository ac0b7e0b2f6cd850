/*
 * Queries test reports for an ID card over a preset look-back period. The request exists from
 * construction, so setIdCard and setDateRange only fill it in. loadReports posts it and hands the
 * reply's list to the callback, passing the fixed codes 706 and 708 to the parent's success and
 * fail code lookups in place of the incoming type. execute only shows a waiting dialog and sends
 * nothing.
 */
package com.app.net.manager.check;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.check.TestReportReq;
import com.app.net.res.ResultObject;
import com.app.net.res.check.TestReportResult;
import com.app.utiles.time.DateUtile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 查询检验报告
 * 
 */
public class TestReportManager extends BaseManager {

	public static final int REPORT_CODE_PRIMARY = 706;
	public static final int REPORT_CODE_SECONDARY = 708;

	public TestReportReq request = new TestReportReq();

	public TestReportManager(RequestBack back) {
		super(back);
	}

	public void setIdCard(String idCard) {
		request.idCard = idCard;
	}

	/**
	 * 设置起止日期
	 * 
	 * @param type
	 *            { 0: 最近一周, 1: 最近3个月, 2: 最近6个月, 3: 最近一年, 4: 最近三年 }
	 */
	public void setDateRange(int type) {
		Date end = new Date(System.currentTimeMillis());
		// End is the current time in DateUtile.DATE_FORMAT; the start string comes from
		// computeStartDate's yyyy-MM-dd formatter.
		String endStr = DateUtile.formatDate(end, DateUtile.DATE_FORMAT);
		// 计算起止时间
		String startStr = computeStartDate(type);

		request.startDate = startStr;
		request.endDate = endStr;
	}

	/**
	 * 计算查询起始时间
	 * 
	 * @param type
	 *            { 0: 最近一周, 1: 最近3个月, 2: 最近6个月, 3: 最近一年, 4: 最近三年 }
	 */
	public String computeStartDate(int type) {
		// Returned as is for a type outside 0 to 4, so setDateRange then stores an empty
		// startDate.
		String startStr = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();

		switch (type) {
		case 0:
			// 最近一周
			c.setTime(new Date());
			// Subtracting days rolls back across month and year boundaries, so seven days before
			// the 3rd of a month falls late in the previous month.
			c.add(Calendar.DAY_OF_MONTH, -7);
			startStr = sdf.format(c.getTime());
			break;
		case 1:
			// 最近3个月
			c.setTime(new Date());
			c.add(Calendar.MONTH, -3);
			startStr = sdf.format(c.getTime());
			break;
		case 2:
			// 最近6个月
			c.setTime(new Date());
			c.add(Calendar.MONTH, -6);
			startStr = sdf.format(c.getTime());
			break;
		case 3:
			// 最近一年
			c.setTime(new Date());
			c.add(Calendar.YEAR, -1);
			startStr = sdf.format(c.getTime());
			break;
		case 4:
			// 最近三年
			c.setTime(new Date());
			c.add(Calendar.YEAR, -3);
			startStr = sdf.format(c.getTime());
			break;
		}

		return startStr;
	}

	public void loadReports() {

		CheckApi checkApi = NetSource.getRetrofit().create(CheckApi.class);
		Call<ResultObject<TestReportResult>> call = checkApi.queryTestReport(getHeaders(request), request);

		call.enqueue(new DataManagerListener<ResultObject<TestReportResult>>(request) {
			@Override
			public Object parseResponse(Response<ResultObject<TestReportResult>> response) {
				return response.body().getList();
			}

			@Override
			public int getSuccessCode(int type) {
				// The parent receives 706 regardless of type, and its own logic decides the code
				// returned for that value.
				return super.getSuccessCode(REPORT_CODE_PRIMARY);
			}

			@Override
			public int getFailCode(int type) {
				return super.getFailCode(REPORT_CODE_SECONDARY);
			}
		});
	}

    /**
     * Shows a waiting dialog on the screen until stopLoading().
     */
    public void execute(Context context) {
        showWaiting(context);
    }
}
