/*
 * Enters a meeting. setIntoParams fills a reused IntoMeetingReq with the meeting id and password,
 * and submit posts it through ApiConference.intoMeeting and hands on the VideoInfoVo from the
 * response's obj. The listener's code overrides return this class's constants whatever code they
 * receive.
 */
package com.app.net.manager.conference;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.conference.IntoMeetingReq;
import com.app.net.res.ResultObject;
import com.app.net.res.video.VideoInfoVo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntoMeetingManager extends BaseManager {
    public static final int INTO_REQUEST_CODE = 0x1a0a;
    public static final int INTO_RESULT_CODE = 3666;

    /**
     * Public and kept between calls, so a caller can also change it directly before calling
     * submit.
     */
    public IntoMeetingReq intoReq;


    public IntoMeetingManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setIntoParams(String meetingId, String meetingPsw) {
        // Created on first use only, so later calls overwrite the id and password on the same
        // object.
        if (intoReq == null) {
            intoReq = new IntoMeetingReq();
        }
        intoReq.id = meetingId;
        intoReq.meetingPassword = meetingPsw;
    }

    public void submit() {
        Call<ResultObject<VideoInfoVo>> intoCall = NetSource.getRetrofit().create(ApiConference.class).intoMeeting(getHeaders(intoReq), intoReq);
        Callback<ResultObject<VideoInfoVo>> callback = new DataManagerListener<ResultObject<VideoInfoVo>>(intoReq) {
            @Override
            public Object parseResponse(Response<ResultObject<VideoInfoVo>> response) {
                // Only the VideoInfoVo is passed on, not the surrounding ResultObject.
                return response.body().getObj();
            }

            @Override
            public int getRequestCode(int code) {
                return INTO_REQUEST_CODE;
            }

            @Override
            public int getResultCode(int code) {
                return INTO_RESULT_CODE;
            }
        };
        intoCall.enqueue(callback);
    }
}
