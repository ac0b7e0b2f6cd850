/*
 * Marks a meeting as completed by id. setMeetingId fills a reused MeetingCompleteReq, and submit
 * posts it through ApiConference.completeMeeting and passes the plain BaseResult to the listener's
 * default parsing. setMeetingId must run before submit, because submit reads completeReq.
 */
package com.app.net.manager.conference;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.conference.MeetingCompleteReq;
import com.app.net.res.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetingCompleteManager extends BaseManager {
    public static final int COMPLETE_REQUEST_CODE = 0x2fd;
    public static final int COMPLETE_RESULT_CODE = 0x307;
    MeetingCompleteReq completeReq;

    public MeetingCompleteManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setMeetingId(String meetingId) {
        // Created once and reused, so each later call changes only the id.
        if (completeReq == null) {
            completeReq = new MeetingCompleteReq();
        }
        completeReq.id = meetingId;
    }

    public void submit() {
        Call<BaseResult> completeCall = NetSource.getRetrofit().create(ApiConference.class).completeMeeting(getHeaders(completeReq), completeReq);
        Callback<BaseResult> callback = new DataManagerListener<BaseResult>(completeReq) {
            @Override
            public Object parseResponse(Response<BaseResult> response) {
                // The response has no obj or list to extract, so the base parsing is used.
                return super.parseResponse(response);
            }

            // Both overrides return this class's constants whatever code is passed in.
            @Override
            public int getRequestCode(int code) {
                return COMPLETE_REQUEST_CODE;
            }

            @Override
            public int getResultCode(int code) {
                return COMPLETE_RESULT_CODE;
            }
        };
        completeCall.enqueue(callback);
    }
}
