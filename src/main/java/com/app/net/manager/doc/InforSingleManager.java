/*
 * Fetches one information item by type name. setTypeName fills a lazily created request, and
 * sendRequest posts it through DocApi.getInforSingle and hands the single SysInformation from
 * getObj() to the listener. setTypeName must come first, since req starts null. The listener
 * returns the fixed REQUEST_CODE and RESPONSE_CODE directly, without the base resolution.
 */
package com.app.net.manager.doc;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.InforSingleReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.SysInformation;

import retrofit2.Response;

public class InforSingleManager extends BaseManager {

    public static final int REQUEST_CODE = 0x13046;
    public static final int RESPONSE_CODE = 0x13497;

    /**
     * Public and reused; each setTypeName overwrites the type name used by the next send.
     */
    public InforSingleReq req;

    public InforSingleManager(RequestBack _requestBack) {
        super(_requestBack);
    }

    public void setTypeName(String _typeName) {
        if (null == req) {
            req = new InforSingleReq();
        }
        req.typeName = _typeName;
    }

    public void sendRequest() {
        NetSource.getRetrofit()
                .create(DocApi.class)
                .getInforSingle(getHeaders(req), req)
                .enqueue(new DataManagerListener<ResultObject<SysInformation>>(req) {
                    @Override
                    public Object getData(Response<ResultObject<SysInformation>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int resolveRequestCode(int code) {
                        // Returned as it is, unlike the managers that pass their constant through
                        // super.resolveRequestCode.
                        return REQUEST_CODE;
                    }

                    @Override
                    public int resolveResponseCode(int code) {
                        return RESPONSE_CODE;
                    }
                });
    }

}
