/*
 * Fetches the group details of a consultation and reports the ConsultGroupVoResult to the
 * callback. The request starts null, so initGroupDetailRequest must run before requestGroupDetail.
 * The first call creates the request, and later calls only replace consultId on the same object.
 */
package com.app.net.manager.consult.details;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.consult.ApiConsult;
import com.app.net.req.consult.ConsultGroupDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultGroupVoResult;

import retrofit2.Call;
import retrofit2.Response;

public class ConsultGroupDetailManager extends BaseManager {
    public static final int requestCode = 3101;

    public static final int responseCode = 3102;

    private ConsultGroupDetailReq request;

    public ConsultGroupDetailManager(RequestBack callBack) {
        super(callBack);
    }

    public void initGroupDetailRequest(String consultId) {
        if (request == null) {
            // Because the object is reused, any other fields set on it stay in place between
            // consultations; only consultId is refreshed.
            request = new ConsultGroupDetailReq();
        }
        request.consultId = consultId;
    }

    public void requestGroupDetail() {
        ApiConsult dataService = NetSource.getRetrofit().create(ApiConsult.class);
        Call<ResultObject<ConsultGroupVoResult>> call = dataService.consultGroupDetail(getHeaders(request), request);
        call.enqueue(new BaseManager.DataManagerListener<ResultObject<ConsultGroupVoResult>>(request) {

            @Override
            public Object parseResponse(Response<ResultObject<ConsultGroupVoResult>> response) {
                // Only the inner group result goes to the callback, so receivers never see the
                // ResultObject envelope.
                return response.body().getObj();
            }

            @Override
            public int getSuccessCode(int code) {
                // code is ignored; receivers always match on the fixed requestCode, and on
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
