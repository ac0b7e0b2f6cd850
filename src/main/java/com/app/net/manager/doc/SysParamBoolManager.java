/*
 * Asks whether a business parameter is on. querySysParam puts the key into a lazily created
 * request and sends it at once. sendRequest posts through DocApi.querySysParamBool and passes the
 * Boolean from getObj() to the listener. The codes are fixed constants returned directly, and
 * REMAIN_KEY is one key that callers can pass.
 */
package com.app.net.manager.doc;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.SysParamBoolReq;
import com.app.net.res.ResultObject;

import retrofit2.Response;

public class SysParamBoolManager extends BaseManager {

    public static final String REMAIN_KEY = "CONSULT_REPLY_NUMBER_REMAIN";
    public static final int REQUEST_CODE = 0x6041;
    public static final int RESPONSE_CODE = 0x185ca;

    public SysParamBoolReq req;

    public SysParamBoolManager(RequestBack _requestBack) {
        super(_requestBack);
    }

    /**
     * 查询当前制定的业务是否有效
     *
     * @param _key 业务参数编号，例如 CONSULT_REPLY_NUMBER_REMAIN
     */
    public void querySysParam(String _key) {
        if (null == req) {
            req = new SysParamBoolReq();
        }
        // The key overwrites any earlier one, so one manager can query several parameters in turn.
        // All replies share RESPONSE_CODE, so the code alone does not tell them apart.
        req.key = _key;
        sendRequest();
    }


    public void sendRequest() {
        NetSource.getRetrofit()
                .create(DocApi.class)
                .querySysParamBool(getHeaders(req), req)
                .enqueue(new BaseManager.DataManagerListener<ResultObject<Boolean>>(req) {
                    @Override
                    public Object getData(Response<ResultObject<Boolean>> response) {
                        // The boxed Boolean is passed on as it is, so the receiver has to unbox
                        // it.
                        return response.body().getObj();
                    }

                    @Override
                    public int resolveRequestCode(int code) {
                        return REQUEST_CODE;
                    }

                    @Override
                    public int resolveResponseCode(int code) {
                        return RESPONSE_CODE;
                    }
                });
    }
}
