/*
 * Loads a list from the sick-room endpoint and reports it through the base manager's listener with
 * LOAD_CODE and DATA_CODE. The request has no fields set here. loadData makes sure the request
 * exists before calling requestData, so it is the entry point to use; requestData alone relies on
 * an earlier loadData having created the request.
 */
package com.app.net.manager.sickroom;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.sickroom.DocSickRoomReq;
import com.app.net.res.ResultObject;
import com.app.net.res.sickroom.Zyryxx;

import retrofit2.Response;

public class DocSickRoomManager extends BaseManager {
    public static final int LOAD_CODE=88877;
    private DocSickRoomReq docSickRoomReq;

    public DocSickRoomManager(RequestBack back) {
        super(back);
    }
    /**
     * Creates the request only once, so repeated loads resend the same object.
     */
    public void loadData() {
        if (docSickRoomReq == null) {
            docSickRoomReq = new DocSickRoomReq();
        }
        requestData();
    }
    public static final int DATA_CODE=66655;

    public void requestData() {
        NetSource.getRetrofit().create(SickRoomApi.class)
                .postDocSickRoom(getHeaders(docSickRoomReq), docSickRoomReq)
                .enqueue(new DataManagerListener<ResultObject<Zyryxx>>(docSickRoomReq) {
                    @Override
                    public Object parseData(Response<ResultObject<Zyryxx>> response) {
                        // The Zyryxx wrapper is read as a list here, not as a single object.
                        return response.body().getList();
                    }

                    // Both code methods ignore the incoming code and return this class's
                    // constants.
                    @Override
                    public int getPrimaryCode(int code) {
                        return LOAD_CODE;
                    }

                    @Override
                    public int getSecondaryCode(int code) {
                        return DATA_CODE;
                    }
                });
    }
}
