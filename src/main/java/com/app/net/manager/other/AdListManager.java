/*
 * Fetches advertising/index data through ApiOther.getAd and delivers the unwrapped IndexModel to
 * the callback as AD_CODE or AD_ERROR_CODE. Each submit builds its own AdReq, so no request state
 * is kept between calls.
 */
package com.app.net.manager.other;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.other.AdReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.IndexModel;

import retrofit2.Call;
import retrofit2.Response;

public class AdListManager extends BaseManager {

    public AdListManager(RequestBack callBack) {
        super(callBack);
    }

    public static final int AD_CODE = 100;
    public static final int AD_ERROR_CODE = 101;

    public void submit() {
        //广告列表
        AdReq req = new AdReq();
        ApiOther api = NetSource.getRetrofit().create(ApiOther.class);
        Call<ResultObject<IndexModel>> call = api.getAd(getHeaders(req), req);
        call.enqueue(new DataManagerListener<ResultObject<IndexModel>>(req) {
            @Override
            public Object parseResponse(Response<ResultObject<IndexModel>> response) {
                // Hands back only the IndexModel inside the ResultObject.
                return response.body().getObj();
            }

            @Override
            public int getSuccessCode(int code) {
                return AD_CODE;
            }

            @Override
            public int getErrorCode(int code) {
                return AD_ERROR_CODE;
            }
        });

    }


}
