/*
 * Fetches the details of one exam report for a record number and an exam code. setBahAndTijianbm
 * fills the request, which is created on first use and reused. requestBodyReportDetail posts it
 * through ReportApi asynchronously and hands the whole body on, because fetchBodyReportDetail
 * returns the bare detail type. Success is reported as 74534 and failure as 32568.
 */
package com.app.net.manager.report;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.report.BodyReportDetailReq;
import com.app.net.res.report.BodyReportDetail;

import retrofit2.Response;

/**
 * 体检报告详情
 */
public class BodyReportDetailManager extends BaseManager {

    public static final int REQUEST_CODE_FIRST = 74534;

    public static final int REQUEST_CODE_SECOND = 32568;

    private BodyReportDetailReq bodyReportDetailReq;

    public BodyReportDetailManager(RequestBack requestBack) {
        super(requestBack);
    }


    /**
     * Both values are overwritten on every call, so a null clears the earlier one.
     */
    public void setBahAndTijianbm(String bah, String tijianbm) {

        if (bodyReportDetailReq == null) {
            bodyReportDetailReq = new BodyReportDetailReq();
        }
        bodyReportDetailReq.BAH = bah;
        bodyReportDetailReq.TIJIANBM = tijianbm;

    }


    public void requestBodyReportDetail() {

        ReportApi reportApi = NetSource.getRetrofit().create(ReportApi.class);

        reportApi.fetchBodyReportDetail(getHeaders(bodyReportDetailReq), bodyReportDetailReq)
                .enqueue(new DataManagerListener<BodyReportDetail>(bodyReportDetailReq) {
                    @Override
                    public Object parseResponse(Response<BodyReportDetail> response) {
                        return response.body();
                    }

                    // Both overrides ignore the incoming requestCode and return the class
                    // constants directly.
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
