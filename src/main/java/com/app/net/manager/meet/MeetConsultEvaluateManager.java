/*
 * Submits a consultation score through ApiMeetConsult.evaluate. setEvaluation is the only way to
 * fill the request: it creates it on first use and afterwards overwrites consultId and
 * systemScore, so it must precede submit. The listener returns the body's object with codes 100 or
 * 101, and setContext only starts the base class's waiting display.
 */
package com.app.net.manager.meet;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.meet.MeetConsultEvaluateReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultGroup;

import retrofit2.Response;

/**
 * 处理会议远程会诊评价
 */
public class MeetConsultEvaluateManager extends BaseManager {
    private MeetConsultEvaluateReq req;

    public static final int CODE_EVALUATE = 100;

    public static final int CODE_EVALUATE_ERROR = 101;

    public MeetConsultEvaluateManager(RequestBack back) {
        super(back);
    }

    /**
     * systemScore travels as a String, and no range or format is checked here.
     */
    public void setEvaluation(String consultId, String systemScore) {
        if (req == null)
            req = new MeetConsultEvaluateReq();
        req.consultId = consultId;
        req.systemScore = systemScore;
    }

    /**
     * 提交服务器
     */
    public void submit() {
        NetSource.getRetrofit().create(ApiMeetConsult.class).evaluate(getHeaders(req), req)
                .enqueue(new DataManagerListener<ResultObject<ConsultGroup>>(req) {
                    @Override
                    public Object parseResult(Response<ResultObject<ConsultGroup>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        // This is the same 100 the other consultation managers use, so a callback
                        // serving several of them can't tell which one succeeded by this code
                        // alone.
                        return CODE_EVALUATE;
                    }

                    @Override
                    public int getErrorCode(int code) {
                        return CODE_EVALUATE_ERROR;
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
