/*
 * Queries check reports for an ID card over a preset look-back period. The request is created
 * along with the manager, so setIdCard and setDateRange only fill in fields. loadReports sends it
 * and passes the reply's list to the callback, while execute separately shows a waiting dialog.
 */
package com.app.net.manager.check;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.check.CheckReportReq;
import com.app.net.res.ResultObject;
import com.app.net.res.check.CheckReportResult;
import com.app.utiles.time.DateUtile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 查询检查报告
 * 
 */
public class CheckReportManager extends BaseManager {

	public CheckReportReq request = new CheckReportReq();
	
	public CheckReportManager(RequestBack back) {
		super(back);
	}
	
	public void setDateRange(int type) {
		Date end = new Date(System.currentTimeMillis());
		// End is the current time formatted with DateUtile.DATE_FORMAT; the start comes from
		// computeStartDate's own yyyy-MM-dd formatter.
		String endStr = DateUtile.formatDate(end, DateUtile.DATE_FORMAT);
		// 计算起止时间
		String startStr = computeStartDate(type);
		
		request.startDate = startStr;
		request.endDate = endStr;
	}
	
	/**
	 * 计算查询起始时间
	 * 
	 * @param type { 0: 近一周, 1: 近3月, 2: 近6月, 3: 近一年, 4: 近三年 }
	 */
	public String computeStartDate(int type) {
		// A type outside 0 to 4 matches no case and returns this empty string, which setDateRange
		// then stores as startDate.
		String startStr = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		
		switch(type){
		case 0: 
			// 近一周
			c.setTime(new Date());
			c.add(Calendar.DAY_OF_MONTH, -7);
			startStr = sdf.format(c.getTime());
			break;
		case 1:
			c.setTime(new Date());
			// Calendar.add clamps the day to the target month's length, so going back three months
			// from the 31st into a 30-day month gives the 30th.
			c.add(Calendar.MONTH, -3);
			startStr = sdf.format(c.getTime());
			break;
		case 2:
			c.setTime(new Date());
			c.add(Calendar.MONTH, -6);
			startStr = sdf.format(c.getTime());
			break;
		case 3:
			c.setTime(new Date());
			c.add(Calendar.YEAR, -1);
			startStr = sdf.format(c.getTime());
			break;
		case 4:
			c.setTime(new Date());
			c.add(Calendar.YEAR, -3);
			startStr = sdf.format(c.getTime());
			break;
		}
		
		return startStr;
	}

	public void setIdCard(String idCard) {
		request.idCard = idCard;
	}
	
	
	public void loadReports() {

		CheckApi checkApi = NetSource.getRetrofit().create(CheckApi.class);
		Call<ResultObject<CheckReportResult>> call = checkApi.queryCheckReport(getHeaders(request), request);

		call.enqueue(new DataManagerListener<ResultObject<CheckReportResult>>(request) {
			@Override
			public Object parseResponse(Response<ResultObject<CheckReportResult>> response) {
				return response.body().getList();
			}
		});
	}
	

    /**
     * Shows a waiting dialog on the screen until stopLoading().
     */
    public void execute(Context context) {
        // Only shows the dialog; loadReports must still be called to send the request.
        showWaiting(context);
    }
}
