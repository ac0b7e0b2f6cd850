/*
 * Sends a ConsultRemarkReq carrying a consultation id and a reason (perfectReason). setRemark
 * fills a reused request, and sendRemark enqueues ApiConsult.consultRemark. The reason text is
 * also given to the listener, and the BaseResult body is returned whole. remarkCode and
 * remarkErrorCode go to the inherited successCode and errorCode instead of the server's
 * resultCode.
 */
package com.app.net.manager.consult;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.consult.ConsultRemarkReq;
import com.app.net.res.BaseResult;

import retrofit2.Response;

public class ConsultRemarkManager extends BaseManager{

    public static final int remarkCode = 500;
    public static final int remarkErrorCode = 501;

    private ConsultRemarkReq remarkReq;

    public ConsultRemarkManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Overwrites both fields on the one shared request each time it is called.
     */
    public void setRemark(String consultId, String reason) {
        if (remarkReq == null) {
            remarkReq = new ConsultRemarkReq();
        }

        remarkReq.consultId = consultId;
        remarkReq.perfectReason = reason;
    }

    public void sendRemark() {
        NetSource.getRetrofit()
                .create(ApiConsult.class)
                .consultRemark(getHeaders(remarkReq), remarkReq)
                .enqueue(new DataManagerListener<BaseResult>(remarkReq, remarkReq.perfectReason) {

                    @Override
                    public Object parseResponse(Response<BaseResult> response) {
                        return response.body();
                    }

                    @Override
                    public int successCode(int resultCode) {
                        return super.successCode(remarkCode);
                    }

                    @Override
                    public int errorCode(int resultCode) {
                        return super.errorCode(remarkErrorCode);
                    }
                });
    }
}
