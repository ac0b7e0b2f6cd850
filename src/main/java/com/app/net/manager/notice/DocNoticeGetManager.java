/*
 * Fetches a doctor's notice asynchronously through ApiNotice.getDocNotice. submit creates an empty
 * req if the caller has not set one, sends it with headers built from it, and hands the listener
 * only the unwrapped SysDocNotice, tagged GET_CODE or GET_ERROR_CODE.
 */
package com.app.net.manager.notice;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.notice.DocNoticeGetReq;
import com.app.net.res.ResultObject;
import com.app.net.res.notice.SysDocNotice;

import retrofit2.Call;
import retrofit2.Response;

public class DocNoticeGetManager extends BaseManager {
    public static final int GET_CODE = 5702;
    public static final int GET_ERROR_CODE = 5756;

    public DocNoticeGetManager(RequestBack callBack) {
        super(callBack);
    }

    public DocNoticeGetReq req;

    public void submit() {
        ApiNotice api = NetSource.getRetrofit().create(ApiNotice.class);
        // Lazy creation lets submit run without setup. Fields a caller set on req beforehand are
        // kept.
        if (req == null)
            req = new DocNoticeGetReq();
        Call<ResultObject<SysDocNotice>> call = api.getDocNotice(getHeaders(req), req);
        call.enqueue(new DataManagerListener<ResultObject<SysDocNotice>>(req) {
            @Override
            public Object parseResponse(Response<ResultObject<SysDocNotice>> response) {
                // Returns just the object from the ResultObject wrapper, not the wrapper itself.
                return response.body().getObj();
            }

            @Override
            public int getSuccessCode(int code) {
                return GET_CODE;
            }

            @Override
            public int getErrorCode(int code) {
                return GET_ERROR_CODE;
            }
        });
    }
}
