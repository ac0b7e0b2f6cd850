/*
 * Sends one change of a consult's illness name: setIllness fills a reused request and submit posts
 * it asynchronously through the shared Retrofit client, passing the single returned consult object
 * to the callback. setIllness must run first, since submit sends the request as it stands.
 */
package com.app.net.manager.consult.team;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.consult.ApiConsult;
import com.app.net.req.consult.ConsultIllnessModifyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfo;

import retrofit2.Response;

public class ConsultIllnessModifyManager extends BaseManager {


    /**
     * Handed to the base listener as the request and retry codes for this submit.
     */
    public static final int REQUEST_CODE_ILLNESS = 600;
    public static final int REQUEST_CODE_ILLNESS_RETRY = 601;
    private ConsultIllnessModifyReq request;

    public ConsultIllnessModifyManager(RequestBack backInterface) {
        super(backInterface);
    }

    public void setIllness(String consultId, String illness) {
        if (request == null) {
            request = new ConsultIllnessModifyReq();
        }
        request.consultId = consultId;
        request.illnessName = illness;
    }

    public void submit() {
        NetSource.getRetrofit().create(ApiConsult.class).modifyConsultIllness(getHeaderMap(request), request).enqueue(new DataManagerListener<ResultObject<ConsultInfo>>(request) {
            @Override
            public Object parseResult(Response<ResultObject<ConsultInfo>> response) {
                // Takes the single object from the body, not a list.
                return response.body().getObj();
            }

            @Override
            public int getRequestCode(int requestCode) {
                // Replaces the incoming code with REQUEST_CODE_ILLNESS but lets the base
                // implementation produce the final value; the retry code below does the same with
                // REQUEST_CODE_ILLNESS_RETRY.
                return super.getRequestCode(REQUEST_CODE_ILLNESS);

            }
            @Override
            public int getRetryCode(int code) {
                return super.getRetryCode(REQUEST_CODE_ILLNESS_RETRY);
            }
        });
    }


}
