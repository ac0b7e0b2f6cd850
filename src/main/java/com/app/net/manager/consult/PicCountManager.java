/*
 * Fetches a single IndexModel and reports it to the RequestBack callback. requestPicCount creates
 * the ApiConsult service from the shared Retrofit instance, attaches headers built from the
 * request, and enqueues the call asynchronously. The listener unwraps the body's object and tags
 * the outcome with the fixed success or failure code.
 */
package com.app.net.manager.consult;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.consult.PicCountReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.IndexModel;

import retrofit2.Call;
import retrofit2.Response;

public class PicCountManager extends BaseManager {
    public static final int requestCode = 75455;
    public static final int responseCode = 83333;
    /**
     * Created once with the manager and never changed here, so every call sends the same request.
     */
    private PicCountReq request = new PicCountReq();

    public PicCountManager(RequestBack callBack) {
        super(callBack);
    }

    public void requestPicCount() {
        ApiConsult dataService = NetSource.getRetrofit().create(ApiConsult.class);
        Call<ResultObject<IndexModel>> call = dataService.picCount(getHeaders(request), request);
        call.enqueue(new BaseManager.DataManagerListener<ResultObject<IndexModel>>(request) {

            @Override
            public Object parseResponse(Response<ResultObject<IndexModel>> response) {
                // Only the wrapped object goes to the callback; the ResultObject envelope is
                // dropped.
                return response.body().getObj();
            }

            @Override
            public int getSuccessCode(int code) {
                // code is ignored; receivers always match on PicCountManager.requestCode, and on
                // responseCode for failure.
                return requestCode;
            }

            @Override
            public int getFailureCode(int code) {
                return responseCode;
            }

        });
    }
}
