/*
 * Requests the full practicing-hospital list through ApiOffice and delivers it to the callback as
 * HOS_CODE or HOS_ERROR_CODE. submit makes sure req exists and then calls request, which does the
 * actual send.
 */
package com.app.net.manager.office;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.office.PracticingHosReq;
import com.app.net.res.ResultObject;
import com.app.net.res.office.PracticingHos;

import retrofit2.Call;
import retrofit2.Response;

public class PracticingHosManager extends BaseManager {
    public static final int HOS_CODE = 97878;
    public static final int HOS_ERROR_CODE = 14444;

    /**
     * 获取全部实习医院
     * @param callBack
     */

    public PracticingHosManager(RequestBack callBack) {
        super(callBack);
    }

    /**
     * Private with no setter, so every send uses an empty PracticingHosReq.
     */
    private PracticingHosReq req;

    public void submit() {
        // request reads req directly, so it needs submit to have created req at least once.
        if (req == null) req = new PracticingHosReq();
        request();
    }

    public void request() {
        ApiOffice api = NetSource.getRetrofit().create(ApiOffice.class);
        Call<ResultObject<PracticingHos>> call = api.getPracticingHos(getHeaders(req),req);
        call.enqueue(new DataManagerListener<ResultObject<PracticingHos>>(req) {
            @Override
            public Object parseResponse(Response<ResultObject<PracticingHos>> response) {
                // Delivers the wrapper's list of hospitals rather than a single object.
                return response.body().getList();
            }

            @Override
            public int getSuccessCode(int code) {
                return HOS_CODE;
            }

            @Override
            public int getErrorCode(int code) {
                return HOS_ERROR_CODE;
            }
        });
    }

}
