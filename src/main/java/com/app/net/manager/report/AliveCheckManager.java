/*
 * Fetches a report for one record number passed as djh. setDjh fills the request, which is created
 * on first use and reused, and requestAliveCheck posts it through ReportApi asynchronously. The
 * response body is not a ResultObject wrapper, so the whole body is handed on as the result.
 * Success is reported as 56467 and failure as 78243.
 */
package com.app.net.manager.report;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.report.AliveCheckListReq;
import com.app.net.res.report.AliveCheck;

import retrofit2.Response;

public class AliveCheckManager extends BaseManager {

    public static final int REQUEST_CODE_FIRST = 56467;

    public static final int REQUEST_CODE_SECOND = 78243;

    private AliveCheckListReq aliveCheckListReq;

    public AliveCheckManager(RequestBack requestBack) {
        super(requestBack);
    }


    public void setDjh(String djh) {

        if (aliveCheckListReq == null) {
            aliveCheckListReq = new AliveCheckListReq();
        }
        // The only field this manager sets on the request.
        aliveCheckListReq.DJH = djh;

    }


    public void requestAliveCheck() {

        ReportApi reportApi = NetSource.getRetrofit().create(ReportApi.class);

        reportApi.fetchAliveCheck(getHeaders(aliveCheckListReq), aliveCheckListReq)
                .enqueue(new DataManagerListener<AliveCheck>(aliveCheckListReq) {
                    // Returns the body itself, since fetchAliveCheck declares the bare AliveCheck
                    // type.
                    @Override
                    public Object parseResponse(Response<AliveCheck> response) {
                        return response.body();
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
