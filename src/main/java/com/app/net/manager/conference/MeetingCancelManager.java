/*
 * Cancels a meeting by id. setMeetingId fills a reused MeetingCancelReq, and submit posts it
 * through ApiConference.cancelMeeting, which answers with a plain BaseResult left to the
 * listener's default parsing. setMeetingId must run first so that cancelReq exists when submit
 * builds the call.
 */
package com.app.net.manager.conference;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.conference.MeetingCancelReq;
import com.app.net.res.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetingCancelManager extends BaseManager {
    public static final int CANCEL_REQUEST_CODE = 7845;
    public static final int CANCEL_RESULT_CODE = 7805;

    public MeetingCancelReq cancelReq;

    public MeetingCancelManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setMeetingId(String meetingId) {
        if (cancelReq == null) {
            cancelReq = new MeetingCancelReq();
        }
        cancelReq.id = meetingId;
    }

    public void submit() {
        Call<BaseResult> cancelCall = NetSource.getRetrofit().create(ApiConference.class).cancelMeeting(getHeaders(cancelReq), cancelReq);
        Callback<BaseResult> callback = new DataManagerListener<BaseResult>(cancelReq) {
            @Override
            public Object parseResponse(Response<BaseResult> response) {
                // The response carries no payload to unwrap, so the base parsing is kept.
                return super.parseResponse(response);
            }

            // Both overrides return this class's constants regardless of their argument.
            @Override
            public int getRequestCode(int code) {
                return CANCEL_REQUEST_CODE;
            }

            @Override
            public int getResultCode(int code) {
                return CANCEL_RESULT_CODE;
            }
        };
        cancelCall.enqueue(callback);
    }
}
