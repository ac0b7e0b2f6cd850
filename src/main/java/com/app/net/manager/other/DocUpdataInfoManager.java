/*
 * Updates the doctor's profile through ApiOther.updateDocInfo. Callers may fill the public req
 * before submit, which creates an empty request if none is set. The listener receives the returned
 * SysDoc, unwrapped from ResultObject. The success and error codes are routed through the
 * inherited code methods rather than returned directly.
 */
package com.app.net.manager.other;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.other.DocUpdataInfoReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;

import retrofit2.Call;
import retrofit2.Response;

/**
 * {更改医生信息}
 */

public class DocUpdataInfoManager extends BaseManager {

    public static final int UPDATE_CODE = 1706;
    public static final int UPDATE_ERROR_CODE = 1708;
    public DocUpdataInfoManager(RequestBack callBack) {
        super(callBack);
    }
    public DocUpdataInfoReq req;

    public void submit() {
        // Without this, getHeaders and the request body would get null when no caller set req.
        if (req==null) req= new DocUpdataInfoReq();
        ApiOther api= NetSource.getRetrofit().create(ApiOther.class);
        Call<ResultObject<SysDoc>> call=api.updateDocInfo(getHeaders(req),req);
        call.enqueue(new DataManagerListener<ResultObject<SysDoc>>(req){
            @Override
            public Object parseResponse(Response<ResultObject<SysDoc>> response) {
                // Delivers the updated SysDoc object, not the wrapper.
                return response.body().getObj();
            }

            // Passes UPDATE_CODE to the inherited getSuccessCode instead of returning it, so the
            // inherited logic decides the final code. The argument code is ignored.
            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(UPDATE_CODE);
            }

            @Override
            public int getErrorCode(int code) {
                // Mirrors getSuccessCode: UPDATE_ERROR_CODE replaces the incoming code, and the
                // inherited method produces the final value.
                return super.getErrorCode(UPDATE_ERROR_CODE);
            }
        });
    }
}
