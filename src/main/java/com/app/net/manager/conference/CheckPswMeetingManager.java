/*
 * Checks a meeting password. setCheckParams fills a reused CheckPswMeetingReq with the meeting id
 * and password, and submit posts it through ApiConference.checkPswMeeting. submit also takes a
 * request code from the caller and gives it to the listener as a string, while the code overrides
 * still return this class's fixed constants.
 */
package com.app.net.manager.conference;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.conference.CheckPswMeetingReq;
import com.app.net.res.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckPswMeetingManager extends BaseManager {
    public static final int CHECK_PSW_REQUEST_CODE = 0x41b;
    public static final int CHECK_PSW_RESULT_CODE = 0x41a; //1050
    CheckPswMeetingReq pswReq ;
    public CheckPswMeetingManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setCheckParams(String id,String psw) {
        // The request is created only once and reused, so each call overwrites both fields.
        if(pswReq == null){
            pswReq = new CheckPswMeetingReq();
        }
        pswReq.id = id;
        pswReq.meetingPassword = psw;
    }

    public void submit(int requestCode) {
        Call<BaseResult> pswCall = NetSource.getRetrofit().create(ApiConference.class).checkPswMeeting(getHeaders(pswReq), pswReq);
        // String concatenation turns the caller's int into text, for example 12 becomes "12".
        Callback<BaseResult> callback = new DataManagerListener<BaseResult>(pswReq,requestCode+"") {
            @Override
            public Object parseResponse(Response<BaseResult> response) {
                return super.parseResponse(response);
            }

            @Override
            public int getRequestCode(int code){
                return CHECK_PSW_REQUEST_CODE;
            }

            @Override
            public int getResultCode(int code) {
                return CHECK_PSW_RESULT_CODE;
            }
        };
        pswCall.enqueue(callback);
    }
}
