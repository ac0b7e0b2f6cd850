/*
 * Sends acceptance of a consultation evaluation, with the after-diagnosis text, through
 * ApiMeetConsult.acceptEvaluate. The request comes either whole from setReq or from setEvaluation,
 * which creates it on first use and then overwrites its two fields. submit enqueues the call, and
 * the listener returns the body's object with codes 100 or 101. setContext only starts the base
 * class's waiting display.
 */
package com.app.net.manager.meet;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.meet.MeetConsultEvaluateAcceptReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultGroup;

import retrofit2.Response;

/**
 * 处理会议远程会诊评价
 */
public class MeetConsultEvaluateAcceptManager extends BaseManager {
    private MeetConsultEvaluateAcceptReq req;

    public static final int CODE_ACCEPT = 100;

    public static final int CODE_ACCEPT_ERROR = 101;

    public MeetConsultEvaluateAcceptManager(RequestBack back) {
        super(back);
    }

    public void setReq(MeetConsultEvaluateAcceptReq req) {
        this.req = req;
    }

    /**
     * Calling this after setReq writes into the supplied object rather than replacing it.
     */
    public void setEvaluation(String consultId, String afterDiagnose) {
        if (req == null)
            req = new MeetConsultEvaluateAcceptReq();
        req.consultId = consultId;
        req.afterDiagnose = afterDiagnose;
    }

    /**
     * 提交服务器
     */
    public void submit() {
        // req must be set before this line, because req.afterDiagnose is read when the listener is
        // built and is passed as the listener's second argument.
        NetSource.getRetrofit().create(ApiMeetConsult.class).acceptEvaluate(getHeaders(req), req)
                .enqueue(new DataManagerListener<ResultObject<ConsultGroup>>(req, req.afterDiagnose) {
                    @Override
                    public Object parseResult(Response<ResultObject<ConsultGroup>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return CODE_ACCEPT;
                    }

                    @Override
                    public int getErrorCode(int code) {
                        return CODE_ACCEPT_ERROR;
                    }
                });
    }

    /**
     * Shows a waiting dialog on the screen until release().
     */
    public void setContext(Context context) {
        showWaiting(context);
    }
}
