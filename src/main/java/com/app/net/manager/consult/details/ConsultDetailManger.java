/*
 * Fetches the details of one consultation, optionally through the team picture service, and
 * reports the ConsultInfoVo to the callback. The request field starts null, so one of the two init
 * methods must run before requestConsultDetail. The init method that runs also decides which
 * service name the request carries.
 */
package com.app.net.manager.consult.details;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.consult.ApiConsult;
import com.app.net.req.consult.ConsultDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfoVo;

import retrofit2.Call;
import retrofit2.Response;

public class ConsultDetailManger extends BaseManager {

    public static final int requestCode = 2601;

    public static final int responseCode = 2602;

    private ConsultDetailReq request;

    public ConsultDetailManger(RequestBack callBack) {
        super(callBack);
    }

    public void initDetailRequest(String consultId) {
        // A new request each time drops any teampic service set by an earlier
        // initTeamPicDetailRequest.
        request = new ConsultDetailReq();
        request.consultId = consultId;
    }

    /**
     * An existing request is reused only when isTeamPic is true. When isTeamPic is false a new
     * request is built, so a teampic service from an earlier call does not stay in effect.
     */
    public void initTeamPicDetailRequest(String consultId, boolean isTeamPic) {
        // When true is passed and a request already exists, the same object is kept and only its
        // service and consultId are rewritten. Repeated team calls therefore share one request.
        if (request == null || !isTeamPic) {
            request = new ConsultDetailReq();
        }

        if (isTeamPic) {
            request.service = "nethos.consult.info.teampic.detail";
        }

        request.consultId = consultId;
    }

    public void requestConsultDetail() {
        ApiConsult dataService = NetSource.getRetrofit().create(ApiConsult.class);
        Call<ResultObject<ConsultInfoVo>> call = dataService.consultDetail(getHeaders(request), request);
        call.enqueue(new BaseManager.DataManagerListener<ResultObject<ConsultInfoVo>>(request) {

            @Override
            public Object parseResponse(Response<ResultObject<ConsultInfoVo>> response) {
                // Only the inner ConsultInfoVo is passed on to the callback.
                return response.body().getObj();
            }

            @Override
            public int getSuccessCode(int code) {
                return requestCode;
            }

            @Override
            public int getFailureCode(int code) {
                return responseCode;
            }

        });
    }

}
