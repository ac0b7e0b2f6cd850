/*
 * Sends the doctor's business setup through DocApi, created from NetSource.getRetrofit() rather
 * than the getInstance() route the account managers use, and hands back the reply body unchanged.
 * Both outcome codes are fixed and skip the base mapping, so the screen sees 7301 or 7302 whatever
 * code comes in.
 */
package com.app.net.manager.doc;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.DocBusniessReq;
import com.app.net.res.BaseResult;

import retrofit2.Response;

/**
 * 业务设置（nethos.doc.service.setup）: sends the filled DocBusniessReq; the reply comes back as
 * SETUP_CODE or SETUP_ERROR_CODE.
 */
public class DocBusniessManager extends BaseManager {

    public static final int SETUP_CODE = 7301;
    public static final int SETUP_ERROR_CODE = 7302;

    public DocBusniessManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * The caller fills req, which serves as both the header source and the body; the manager does
     * not keep it.
     */
    public void setup(DocBusniessReq req) {
        NetSource.getRetrofit().create(DocApi.class).setupDocService(getHeaders(req), req)
                .enqueue(new DataManagerListener<BaseResult>(req) {
                    @Override
                    public Object parseResponse(Response<BaseResult> response) {
                        return response.body();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return SETUP_CODE;
                    }

                    @Override
                    public int getErrorCode(int code) {
                        return SETUP_ERROR_CODE;
                    }
                });
    }
}
