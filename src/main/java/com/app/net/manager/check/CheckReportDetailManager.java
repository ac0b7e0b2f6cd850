/*
 * Fetches one check report's detail for a record id and patient name. setRecordParams must run
 * before loadDetail, since the request is only created there, and the reply's list is what reaches
 * the callback.
 */
package com.app.net.manager.check;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.check.CheckDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.check.CheckDetailResult;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 检查报告
 * 
 */
public class CheckReportDetailManager extends BaseManager {

	public CheckDetailReq request;

	public CheckReportDetailManager(RequestBack back) {
		super(back);
	}
	
	public void setRecordParams(String recordId, String patName) {
		if (null == request) {
			request = new CheckDetailReq();
		}
		request.recordId = recordId;
		request.patName = patName;
	}

	public void loadDetail() {
		CheckApi checkApi = NetSource.getRetrofit().create(CheckApi.class);
		Call<ResultObject<CheckDetailResult>> call = checkApi.queryCheckDetail(getHeaders(request), request);

		call.enqueue(new DataManagerListener<ResultObject<CheckDetailResult>>(request) {
			@Override
			public Object parseResponse(Response<ResultObject<CheckDetailResult>> response) {
				// The callback receives the list part of the ResultObject, not getObj().
				return response.body().getList();
			}
		});
	}


}
