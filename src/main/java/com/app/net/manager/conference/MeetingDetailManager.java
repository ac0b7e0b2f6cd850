/*
 * Loads one meeting's details. setDetailParams fills a reused MeetingDetailReq with the meeting id
 * and password, and submit posts it through ApiConference.getMeetingDetail and hands on the
 * MeetingRecordsVo from the response's obj. The setter must run first, because submit uses
 * detailReq for both the headers and the body.
 */
package com.app.net.manager.conference;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.conference.MeetingDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.conference.MeetingRecordsVo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetingDetailManager extends BaseManager {
    public static final int DETAIL_REQUEST_CODE = 7653;
    public static final int DETAIL_RESULT_CODE = 7754;

    MeetingDetailReq detailReq;

    public MeetingDetailManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setDetailParams(String meetingId, String meetingPsw) {
        // The request is created on first use and kept, so both fields are overwritten on every
        // call.
        if (detailReq == null) {
            detailReq = new MeetingDetailReq();
        }
        detailReq.id = meetingId;
        detailReq.meetingPassword = meetingPsw;
    }

    public void submit() {
        Call<ResultObject<MeetingRecordsVo>> detailCall = NetSource.getRetrofit().create(ApiConference.class).getMeetingDetail(getHeaders(detailReq), detailReq);
        Callback<ResultObject<MeetingRecordsVo>> callback = new DataManagerListener<ResultObject<MeetingRecordsVo>>(detailReq) {
            @Override
            public Object parseResponse(Response<ResultObject<MeetingRecordsVo>> response) {
                // Reads obj, while the list manager reads list from the same response type.
                return response.body().getObj();
            }

            // Returns the constant whatever code it is given; getResultCode below does the same.
            @Override
            public int getRequestCode(int code) {
                return DETAIL_REQUEST_CODE;
            }

            @Override
            public int getResultCode(int code) {
                return DETAIL_RESULT_CODE;
            }
        };
        detailCall.enqueue(callback);
    }
}
