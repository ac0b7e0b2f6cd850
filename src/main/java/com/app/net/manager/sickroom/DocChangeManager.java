/*
 * Posts a change request built from a message id and an apply type to the sick-room API. The
 * single result object goes to the base manager's listener with fixed primary and secondary codes.
 * setMessageInfo must run before send, because it is the only place the request is created; send
 * then enqueues the call without waiting for it.
 */
package com.app.net.manager.sickroom;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.DocChangeReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.FollowMessage;

import retrofit2.Response;

public class DocChangeManager extends BaseManager {
    public static final int PRIMARY_CODE = 88777;
    public static final int SECONDARY_CODE = 99888;
    /**
     * Created on the first setMessageInfo call and kept afterwards, so a second call overwrites
     * the same object's two fields.
     */
    DocChangeReq docChangeReq;

    public DocChangeManager(RequestBack back) {
        super(back);
    }

    public void setMessageInfo(String messageId, String applyType) {
        if (docChangeReq == null) {
            docChangeReq = new DocChangeReq();
        }
        docChangeReq.messageId = messageId;
        docChangeReq.applyType = applyType;
    }

    public void send(String type) {
        NetSource.getRetrofit().create(SickRoomApi.class)
                .postDocChange(getHeaders(docChangeReq), docChangeReq)
                .enqueue(new DataManagerListener<ResultObject<FollowMessage>>(docChangeReq, type) {
                    @Override
                    public Object parseData(Response<ResultObject<FollowMessage>> response) {
                        // Unwraps one object from the result wrapper rather than a list.
                        return response.body().getObj();
                    }

                    @Override
                    public int getPrimaryCode(int code) {
                        return PRIMARY_CODE;
                    }

                    @Override
                    public int getSecondaryCode(int code) {
                        return SECONDARY_CODE;
                    }
                });
    }
}
