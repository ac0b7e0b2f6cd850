/*
 * Fetches endoscopy report details for a patient. setEndoscopeParams fills a request that is
 * created on first use and reused, and it always writes the report status field as well.
 * requestEndoscopeReport posts the request through ReportApi asynchronously and returns the
 * response list under codes 56454 and 56457.
 */
package com.app.net.manager.report;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.report.EndoscopeReportReq;
import com.app.net.res.ResultObject;
import com.app.net.res.report.EndoscopeReportDetail;

import retrofit2.Response;

/**
 * 内镜报告详情
 */
public class EndoscopeReportManager extends BaseManager {

    public static final int REQUEST_CODE_FIRST = 56454;

    public static final int REQUEST_CODE_SECOND = 56457;

    public EndoscopeReportReq endoscopeReportReq;

    public EndoscopeReportManager(RequestBack requestBack) {
        super(requestBack);
    }


    /**
     * Unlike the exam list, both patId and compatId are sent as given, with no choice between
     * them; a null overwrites the earlier value.
     */
    public void setEndoscopeParams(String patId, String compatId, String bah) {

        if (endoscopeReportReq == null) {
            endoscopeReportReq = new EndoscopeReportReq();
        }
        endoscopeReportReq.patId = patId;
        endoscopeReportReq.compatId = compatId;
        endoscopeReportReq.BAH = bah;
        // A fixed status value is sent with every request; this setter offers no way to change it.
        endoscopeReportReq.BGZT = "已发布";

    }


    public void requestEndoscopeReport() {

        ReportApi reportApi = NetSource.getRetrofit().create(ReportApi.class);

        reportApi.fetchEndoscopeReport(getHeaders(endoscopeReportReq), endoscopeReportReq)
                .enqueue(new DataManagerListener<ResultObject<EndoscopeReportDetail>>(endoscopeReportReq) {
                    // Although this is a detail request, the result is the wrapper's list, not its
                    // single object.
                    @Override
                    public Object parseResponse(Response<ResultObject<EndoscopeReportDetail>> response) {
                        return response.body().getList();
                    }

                    @Override
                    public int getSuccessCode(int requestCode) {
                        return REQUEST_CODE_FIRST;
                    }

                    @Override
                    public int getFailureCode(int requestCode) {
                        return REQUEST_CODE_SECOND;
                    }
                });

    }


}
