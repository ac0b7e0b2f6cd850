/*
 * Performs one of four actions on a meeting remote consultation (cancel, process, ask for
 * completion or complete), all through the single ApiMeetConsult.operateConsult call. Each action
 * method fills a shared request and sets its service field, which is what distinguishes the
 * actions in the body. submit then sends whatever the last action left there, along with a caller
 * message for the listener. One action method must run before submit.
 */
package com.app.net.manager.meet;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.meet.MeetConsultReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultGroup;

import retrofit2.Response;

/**
 * 处理会议远程会诊
 */
public class MeetConsultManager extends BaseManager {
    private MeetConsultReq req;

    public static final int CODE_OPERATE = 100;

    public static final int CODE_OPERATE_ERROR = 101;

    public MeetConsultManager(RequestBack back) {
        super(back);
    }

    /**
     * 取消
     */
    public void cancelConsult(String consultId, String reason) {
        // The request is created once and reused, so fields from an earlier action stay set:
        // cancelConsult followed by completeConsult still sends disagreeReason.
        if (req == null) {
            req = new MeetConsultReq();
        }
        req.service = "nethos.consult.group.cancel";
        req.consultId = consultId;
        req.disagreeReason = reason;
    }

    /**
     * 处理会诊
     */
    public void processConsult(String consultId, long time) {
        if (req == null) {
            req = new MeetConsultReq();
        }
        req.service = "nethos.consult.group.doc.process";
        req.consultId = consultId;
        // Only this action sets consultTime, and the other actions leave an earlier value in
        // place.
        req.consultTime = time;
    }

    /**
     * 建议完善
     */
    public void askPerfect(String consultId, String reason) {
        if (req == null) {
            req = new MeetConsultReq();
        }
        req.service = "nethos.consult.group.askperfect";
        req.consultId = consultId;
        req.perfectReason = reason;
    }

    /**
     * 完成会诊
     */
    public void completeConsult(String consultId) {
        if (req == null) {
            req = new MeetConsultReq();
        }
        req.service = "nethos.consult.group.complete.v2";
        req.consultId = consultId;
    }

    /**
     * 提交服务器
     */
    public void submit(String msg) {
        // msg goes to the listener alongside the request, and the response's single ConsultGroup
        // is the result, with codes 100 or 101.
        NetSource.getRetrofit().create(ApiMeetConsult.class).operateConsult(getHeaders(req), req)
                .enqueue(new DataManagerListener<ResultObject<ConsultGroup>>(req, msg) {
                    @Override
                    public Object parseResult(Response<ResultObject<ConsultGroup>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return CODE_OPERATE;
                    }

                    @Override
                    public int getErrorCode(int code) {
                        return CODE_OPERATE_ERROR;
                    }
                });
    }
}
