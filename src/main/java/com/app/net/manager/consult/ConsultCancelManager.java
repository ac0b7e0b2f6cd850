/*
 * Cancels a video, picture or team picture consultation with a reason. One of the three cancel
 * methods builds a fresh CancelReq, and sendCancel then posts it through ApiConsult.cancelConsult.
 * The three builders differ only in the service name they write, which is what separates them on
 * the shared "app/" endpoint. successCode always answers cancelCode. errorCode hands
 * cancelErrorCode to the inherited errorCode in place of the server's resultCode.
 */
package com.app.net.manager.consult;

import android.support.annotation.Nullable;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.consult.CancelReq;
import com.app.net.res.BaseResult;
import com.app.net.res.consult.ConsultInfo;

import retrofit2.Response;

public class ConsultCancelManager extends BaseManager{

    public static final int cancelCode = 2801;
    public static final int cancelErrorCode = 2802;

    /**
     * Replaced by each cancel method, so only the most recent one's request is sent. It stays null
     * until one of them runs, so sendCancel must not be called before that.
     */
    private CancelReq cancelReq;

    public ConsultCancelManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Reads consultId from the ConsultInfo itself, so consult must not be null.
     */
    public void cancelVideoConsult(ConsultInfo consult, String reason) {
        cancelReq = new CancelReq();
        cancelReq.consultId = consult.consultId;
        cancelReq.disagreeReason = reason;
        cancelReq.service = "nethos.consult.info.docvideo.cancel";
    }

    public void cancelPicConsult(String consultId, String reason) {
        cancelReq = new CancelReq();
        cancelReq.consultId = consultId;
        cancelReq.service = "nethos.consult.info.docpic.cancel";
        cancelReq.disagreeReason = reason;
    }

    public void cancelTeamPicConsult(String consultId, String reason) {
        cancelReq = new CancelReq();
        cancelReq.consultId = consultId;
        cancelReq.service = "nethos.consult.info.teampic.serve.cancel";
        cancelReq.disagreeReason = reason;
    }

    /**
     * getHeaders and the listener both receive the same cancelReq. Because the call is enqueued,
     * this method returns at once and the result arrives asynchronously.
     */
    public void sendCancel() {
        NetSource.getRetrofit()
                .create(ApiConsult.class)
                .cancelConsult(getHeaders(cancelReq), cancelReq)
                .enqueue(new DataManagerListener<BaseResult>(cancelReq){

                    @Override
                    public int successCode(int resultCode) {
                        return cancelCode;
                    }

                    @Override
                    public int errorCode(int resultCode) {
                        return super.errorCode(cancelErrorCode);
                    }

                    @Override
                    public Object parseResponse(Response<BaseResult> response) {
                        return response.body();
                    }
                });
    }

    @Override
    public void onError(int resultCode, @Nullable String error) {

    }
}
