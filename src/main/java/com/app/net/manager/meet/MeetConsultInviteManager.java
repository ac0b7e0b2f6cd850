/*
 * Sends an invitation for a meeting consultation through ApiMeetConsult.invite, using the request
 * given to setReq, which must be called before submit. Unlike the other consultation managers, its
 * listener returns the whole BaseResult body, since that call has no inner object, with codes 100
 * or 101.
 */
package com.app.net.manager.meet;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.meet.MeetConsultInviteReq;
import com.app.net.res.BaseResult;

import retrofit2.Response;

/**
 * 邀请
 */
public class MeetConsultInviteManager extends BaseManager {
    public static final int CODE_INVITE = 100;
    public static final int CODE_INVITE_ERROR = 101;

    private MeetConsultInviteReq req;

    public MeetConsultInviteManager(RequestBack back) {
        super(back);
    }

    /**
     * Keeps the caller's object as given, so changes the caller makes before submit are sent too.
     */
    public void setReq(MeetConsultInviteReq req) {
        this.req = req;
    }

    /**
     * 提交服务器
     */
    public void submit() {
        NetSource.getRetrofit().create(ApiMeetConsult.class).invite(getHeaders(req), req)
                .enqueue(new DataManagerListener<BaseResult>(req) {
                    @Override
                    public Object parseResult(Response<BaseResult> response) {
                        // The caller receives the BaseResult itself rather than an object
                        // unwrapped from it.
                        return response.body();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return CODE_INVITE;
                    }

                    @Override
                    public int getErrorCode(int code) {
                        return CODE_INVITE_ERROR;
                    }
                });
    }

    /**
     * Lets go of the screen set by setCallback once its reply has come.
     */
    public void clearCallback() {
        setRequestBack(null);
    }
}
