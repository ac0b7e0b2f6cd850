/*
 * Marks one message as read by sending a SetReadReq through ApiAccount.setRead. setMessageId
 * creates req and fills it, and submit then sends that shared request. Success and failure codes
 * go through the inherited code methods with SET_READ_CODE and SET_READ_ERROR_CODE as arguments.
 */
package com.app.net.manager.other;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.account.ApiAccount;
import com.app.net.req.other.SetReadReq;
import com.app.net.res.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

public class MessageSetReadManager extends BaseManager {
    public static final int SET_READ_CODE = 600;
    public static final int SET_READ_ERROR_CODE = 601;

    public MessageSetReadManager(RequestBack callBack) {
        super(callBack);
    }

    public SetReadReq req;

    /**
     * The only place req is created, so it must run before submit. Later calls reuse the same req
     * and overwrite messageId.
     */
    public void setMessageId(String messageId) {
        if (req == null)
            req = new SetReadReq();
        req.messageId=messageId;
    }

    public void submit() {
        ApiAccount api= NetSource.getRetrofit().create(ApiAccount.class);
        Call<BaseResult> call=api.setRead(getHeaders(req),req);
        call.enqueue(new DataManagerListener<BaseResult>(req){
            @Override
            public Object parseResponse(Response<BaseResult> response) {
                // BaseResult has no payload, so parsing is left to the inherited listener.
                return super.parseResponse(response);
            }

            @Override
            public int getSuccessCode(int code) {
                // The argument code is ignored. SET_READ_CODE goes to the inherited method, which
                // decides the final value.
                return super.getSuccessCode(SET_READ_CODE);
            }
            @Override
            public int getErrorCode(int code) {
                // The incoming code is ignored, and SET_READ_ERROR_CODE is passed to the inherited
                // method instead.
                return super.getErrorCode(SET_READ_ERROR_CODE);
            }
        });
    }
}
