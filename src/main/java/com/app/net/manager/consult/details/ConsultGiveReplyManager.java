/*
 * Sends a number of extra replies granted to a consultation and passes the integer from the
 * response to the callback. setGiveReply creates the request on first use and overwrites its two
 * fields on later calls. It must therefore run before requestGiveReply, which enqueues the call
 * through ApiConsult.
 */
package com.app.net.manager.consult.details;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.consult.ApiConsult;
import com.app.net.req.consult.ConsultGiveRelpyReq;
import com.app.net.res.ResultObject;

import retrofit2.Call;
import retrofit2.Response;

public class ConsultGiveReplyManager extends BaseManager {

    public static final int requestCode = 54454;

    public static final int responseCode = 98772;

    private ConsultGiveRelpyReq request;

    public ConsultGiveReplyManager(RequestBack callBack) {
        super(callBack);
    }

    public void setGiveReply(String consultId,int count) {
        if (request==null){
            request = new ConsultGiveRelpyReq();
        }
        request.consultId = consultId;
        // count is stored without a check, so zero or negative values are sent as given.
        request.giveReplyNumber = count;
    }

    public void requestGiveReply(){
        ApiConsult dataService = NetSource.getRetrofit().create(ApiConsult.class);
        Call<ResultObject<Integer>> call = dataService.giveConsultReply(getHeaders(request), request);
        call.enqueue(new BaseManager.DataManagerListener<ResultObject<Integer>>(request) {

            @Override
            public Object parseResponse(Response<ResultObject<Integer>> response) {
               // Returns the wrapped Integer rather than the ResultObject envelope.
               return response.body().getObj();
            }

            @Override
            public int getSuccessCode(int code) {
                // code is ignored; the fixed codes are always reported.
                return requestCode;
            }

            @Override
            public int getFailureCode(int code) {
                return responseCode;
            }

        });
    }
}
