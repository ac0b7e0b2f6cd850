/*
 * Fetches a ConsultInfoNoHandleCountModel for the current user. refresh creates the empty
 * ConsultPicCountReq on its first call and then sends it, so it is the entry point. sendPicCount
 * can be called again later to repeat the same query. Every outcome is tagged picCountCode or
 * picCountErrorCode, whatever the server's resultCode.
 */
package com.app.net.manager.consult;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.consult.ConsultPicCountReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfoNoHandleCountModel;

import retrofit2.Response;

public class ConsultPicCountManager extends BaseManager{

    public static final int picCountCode = 78241;
    public static final int picCountErrorCode = 97481;

    /**
     * No field of it is set here; it supplies the body and the object that getHeaders builds
     * headers from.
     */
    ConsultPicCountReq picCountReq;

    public ConsultPicCountManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void refresh() {
        if (picCountReq == null) {
            picCountReq = new ConsultPicCountReq();
        }

        sendPicCount();
    }

    /**
     * Public, but called before refresh it sends a null picCountReq.
     */
    public void sendPicCount() {
        NetSource.getRetrofit()
                .create(ApiConsult.class)
                .consultPicCount(getHeaders(picCountReq), picCountReq)
                .enqueue(new DataManagerListener<ResultObject<ConsultInfoNoHandleCountModel>>(picCountReq){

                    @Override
                    public Object parseResponse(Response<ResultObject<ConsultInfoNoHandleCountModel>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int successCode(int resultCode) {
                        return picCountCode;
                    }

                    @Override
                    public int errorCode(int resultCode) {
                        return picCountErrorCode;
                    }
                });
    }
}
