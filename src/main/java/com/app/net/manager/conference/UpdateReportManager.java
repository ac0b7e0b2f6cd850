/*
 * Saves a meeting's summary and attachment ids. setReportParams fills a reused UpdateReportReq
 * with the meeting id, summary text and attachment id list, and submit posts it through
 * ApiConference.updateReport, leaving the plain BaseResult to the listener's default parsing.
 * setReportParams must run before submit.
 */
package com.app.net.manager.conference;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.conference.UpdateReportReq;
import com.app.net.res.BaseResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateReportManager extends BaseManager {
    public static final int REPORT_REQUEST_CODE = 76530;
    public static final int REPORT_RESULT_CODE = 77540;

    UpdateReportReq reportReq;

    public UpdateReportManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setReportParams(String id,String meetingSummary,List<String> attaIdList) {
        if(reportReq == null){
            reportReq = new UpdateReportReq();
        }
        reportReq.id = id ;
        reportReq.meetingSummary = meetingSummary ;
        // Stores the caller's list itself, so changes the caller makes to it before submit also
        // change what is sent.
        reportReq.attaIdList = attaIdList ;
    }
    public void submit(){
        Call<BaseResult> baseResultCall = NetSource.getRetrofit().create(ApiConference.class).updateReport(getHeaders(reportReq), reportReq);
        Callback<BaseResult> callback = new DataManagerListener<BaseResult>(reportReq){
            @Override
            public Object parseResponse(Response<BaseResult> response) {
                // Only success or failure comes back, so the base parsing is kept.
                return super.parseResponse(response);
            }

            // Both overrides return this class's constants regardless of the argument.
            @Override
            public int getRequestCode(int code) {
                return REPORT_REQUEST_CODE;
            }

            @Override
            public int getResultCode(int code) {
                return REPORT_RESULT_CODE;
            }
        };
        baseResultCall.enqueue(callback);
    }
}
