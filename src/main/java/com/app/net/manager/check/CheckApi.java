/*
 * Retrofit declarations for the health-check requests. Each method posts its request object as the
 * body, with a header map that managers build from that same object through getHeaders, and
 * returns a Call whose reply is wrapped in ResultObject. Managers create this interface from
 * NetSource's Retrofit and enqueue the Call.
 */
package com.app.net.manager.check;

import com.app.net.req.check.CheckDetailReq;
import com.app.net.req.check.CheckDicomReq;
import com.app.net.req.check.CheckReportReq;
import com.app.net.req.check.HosInReq;
import com.app.net.req.check.InspectionListReq;
import com.app.net.req.check.TestReportReq;
import com.app.net.req.pat.PatInspectionReq;
import com.app.net.res.ResultObject;
import com.app.net.res.check.BookEmrPatient;
import com.app.net.res.check.CheckDetailResult;
import com.app.net.res.check.CheckDicomResult;
import com.app.net.res.check.CheckReportResult;
import com.app.net.res.check.Emr3VGpBrryjl;
import com.app.net.res.check.InspectOutpatientVo;
import com.app.net.res.check.TestReportResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 健康检查的所有数据请求
 * 
 */
public interface CheckApi {
	
	/**
	 * All seven methods post to the same relative path, so the path alone does not pick the
	 * operation. Managers that choose an operation write a service name into the request body.
	 */
	@POST("app/")
	Call<ResultObject<TestReportResult>> queryTestReport(@HeaderMap Map<String, String> headers, 
			@Body TestReportReq body);
	
	@POST("app/")
	Call<ResultObject<CheckDicomResult>> queryCheckDicom(@HeaderMap Map<String, String> headers, 
			@Body CheckDicomReq body);
	
	@POST("app/")
	Call<ResultObject<CheckReportResult>> queryCheckReport(@HeaderMap Map<String, String> headers, 
			@Body CheckReportReq body);
	
	@POST("app/")
	Call<ResultObject<Emr3VGpBrryjl>> queryHosIn(@HeaderMap Map<String, String> headers, 
			@Body HosInReq body);
	
	@POST("app/")
	Call<ResultObject<CheckDetailResult>> queryCheckDetail(@HeaderMap Map<String, String> headers, 
			@Body CheckDetailReq body);
	
	@POST("app/")
	Call<ResultObject<InspectOutpatientVo>> queryInspectionList(@HeaderMap Map<String, String> headers, 
			@Body InspectionListReq body);
	
	@POST("app/")
	Call<ResultObject<BookEmrPatient>> queryPatInspection(@HeaderMap Map<String, String> headers, 
			@Body PatInspectionReq body);
}
