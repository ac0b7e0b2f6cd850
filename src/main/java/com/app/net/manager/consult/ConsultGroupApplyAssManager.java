/*
 * Applies for assistance on a group consultation. The caller hands in a ready
 * ConsultGroupApplyAssReq, sendApplyAss enqueues ApiConsult.applyConsultGroupAssist, and
 * parseResponse returns the ConsultGroup inside the reply. Whatever the server's resultCode,
 * success is tagged applyAssCode and failure applyAssErrorCode. reload clears both the request and
 * the RequestBack, so setApplyAssReq has to run again before the next send.
 */
package com.app.net.manager.consult;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.consult.ConsultGroupApplyAssReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultGroup;

import retrofit2.Response;

public class ConsultGroupApplyAssManager extends BaseManager{

    public static final int applyAssCode = 5001;
    public static final int applyAssErrorCode = 5005;

    /**
     * Set only by setApplyAssReq and nulled by reload. The caller fills in its contents.
     */
    ConsultGroupApplyAssReq applyAssReq;

    public ConsultGroupApplyAssManager(RequestBack requestBack) {
        super(requestBack);
    }


    public void setApplyAssReq(ConsultGroupApplyAssReq applyAssReq) {
        this.applyAssReq = applyAssReq;
    }

    public void sendApplyAss() {
        NetSource.getRetrofit()
                .create(ApiConsult.class)
                .applyConsultGroupAssist(getHeaders(applyAssReq), applyAssReq)
                .enqueue(new DataManagerListener<ResultObject<ConsultGroup>>(applyAssReq){

                    @Override
                    public Object parseResponse(Response<ResultObject<ConsultGroup>> response) {
                        // Unwraps the ConsultGroup from ResultObject, so this expects the reply to
                        // carry a body.
                        return response.body().getObj();
                    }

                    @Override
                    public int successCode(int resultCode) {
                        return applyAssCode;
                    }

                    @Override
                    public int errorCode(int resultCode) {
                        return applyAssErrorCode;
                    }
                });
    }

    /**
     * Ready for a new application: drops the sent request and the screen set by setCallback.
     */
    public void reload() {
        applyAssReq = null;
        setRequestBack(null);
    }
}
