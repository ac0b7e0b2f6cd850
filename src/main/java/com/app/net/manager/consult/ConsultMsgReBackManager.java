/*
 * Recalls a sent consultation message by its id. setMessageId writes the id into a
 * ConsultMsgReBackReq, created on the first call and reused after, and sendRecall enqueues
 * ApiConsult.recallConsultMessage. The BaseResult body is passed on whole. recallCode and
 * recallErrorCode are handed to the inherited successCode and errorCode in place of the server's
 * resultCode.
 */
package com.app.net.manager.consult;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.consult.ConsultMsgReBackReq;
import com.app.net.res.BaseResult;

import retrofit2.Response;

public class ConsultMsgReBackManager extends BaseManager {

    public static final int recallCode = 8741;
    public static final int recallErrorCode = 8742;

    private ConsultMsgReBackReq recallReq;

    public ConsultMsgReBackManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Only messageId changes between calls, so recalling two messages means set, send, set, send,
     * in that order.
     */
    public void setMessageId(String messageId) {
        if (recallReq == null) {
            recallReq = new ConsultMsgReBackReq();
        }

        recallReq.messageId = messageId;
    }

    /**
     * Needs setMessageId first; otherwise recallReq is still null when it is passed to getHeaders
     * and to the call.
     */
    public void sendRecall() {
        NetSource.getRetrofit()
                .create(ApiConsult.class)
                .recallConsultMessage(getHeaders(recallReq), recallReq)
                .enqueue(new DataManagerListener<BaseResult>(recallReq) {

                    @Override
                    public Object parseResponse(Response<BaseResult> response) {
                        return response.body();
                    }

                    @Override
                    public int successCode(int resultCode) {
                        return super.successCode(recallCode);
                    }

                    @Override
                    public int errorCode(int resultCode) {
                        return super.errorCode(recallErrorCode);
                    }
                });
    }
}
