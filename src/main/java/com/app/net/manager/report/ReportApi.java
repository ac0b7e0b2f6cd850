/*
 * Declares the Retrofit calls used by the report managers. All four post to the same relative path
 * with caller-supplied headers. They differ only in the body they send and the type the response
 * is converted to. The list and endoscope responses come wrapped in ResultObject and are read for
 * their list. The detail and alive-check calls return the bare type, which is handed on whole.
 */
package com.app.net.manager.report;

import com.app.net.req.report.AliveCheckListReq;
import com.app.net.req.report.BodyReportDetailReq;
import com.app.net.req.report.BodyReportListReq;
import com.app.net.req.report.EndoscopeReportReq;
import com.app.net.res.ResultObject;
import com.app.net.res.report.AliveCheck;
import com.app.net.res.report.BodyReportDetail;
import com.app.net.res.report.BodyReportListRes;
import com.app.net.res.report.EndoscopeReportDetail;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Desc:报告api
 */
public interface ReportApi {


    @POST("app/")
    Call<ResultObject<BodyReportListRes>> fetchBodyReportList(@HeaderMap Map<String, String> headerMap, @Body BodyReportListReq listReq);

    @POST("app/")
    Call<BodyReportDetail> fetchBodyReportDetail(@HeaderMap Map<String, String> headerMap, @Body BodyReportDetailReq detailReq);

    @POST("app/")
    Call<AliveCheck> fetchAliveCheck(@HeaderMap Map<String, String> headerMap, @Body AliveCheckListReq listReq);

    @POST("app/")
    Call<ResultObject<EndoscopeReportDetail>> fetchEndoscopeReport(@HeaderMap Map<String, String> headerMap, @Body EndoscopeReportReq detailReq);


}
