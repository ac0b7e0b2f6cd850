/*
 * Applies for a group consultation, following the same pattern as the assistance manager but
 * calling ApiConsult.applyConsultGroup. The caller supplies a filled ConsultGroupApplyReq through
 * setApplyReq, and sendApply enqueues it and returns the ConsultGroup from the reply's obj.
 * Results are tagged applyCode or applyErrorCode regardless of the server's code. reload empties
 * the request and callback, so a new request must be set before sending again.
 */
package com.app.net.manager.consult;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.consult.ConsultGroupApplyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultGroup;

import retrofit2.Response;

public class ConsultGroupApplyManager extends BaseManager{

    public static final int applyCode = 5012;
    public static final int applyErrorCode = 5014;

    /**
     * Null until setApplyReq runs and again after reload; sendApply passes it along unchecked.
     */
    ConsultGroupApplyReq applyReq;

    public ConsultGroupApplyManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setApplyReq(ConsultGroupApplyReq applyReq) {
        this.applyReq = applyReq;
    }

    public void sendApply() {
        NetSource.getRetrofit()
                .create(ApiConsult.class)
                .applyConsultGroup(getHeaders(applyReq), applyReq)
                .enqueue(new DataManagerListener<ResultObject<ConsultGroup>>(applyReq){

                    @Override
                    public Object parseResponse(Response<ResultObject<ConsultGroup>> response) {
                        // Callers receive the ConsultGroup itself, not the ResultObject wrapper.
                        return response.body().getObj();
                    }

                    @Override
                    public int successCode(int resultCode) {
                        return applyCode;
                    }

                    @Override
                    public int errorCode(int resultCode) {
                        return applyErrorCode;
                    }
                });
    }

    /**
     * Ready for a new application: drops the sent request and the screen set by setCallback.
     */
    public void reload() {
        applyReq = null;
        setRequestBack(null);
    }
}
