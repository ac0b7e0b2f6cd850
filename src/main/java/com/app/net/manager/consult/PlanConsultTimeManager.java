/*
 * Sends a consultation time for a video consultation and passes the raw BaseResult to the
 * callback. The request exists from construction. setConsultInfo fills it, and
 * requestPlanConsultTime then enqueues it through the ApiConsult service. Calling the request
 * method without setConsultInfo sends the request as it stands.
 */
package com.app.net.manager.consult;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.consult.PlanConsultTimeReq;
import com.app.net.res.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

public class PlanConsultTimeManager extends BaseManager {
    public static final int requestCode = 200;

    public static final int responseCode = 201;

    protected PlanConsultTimeReq request = new PlanConsultTimeReq();

    public PlanConsultTimeManager(RequestBack callBack) {
        super(callBack);
    }

    public void setConsultInfo(String consultId, long consultTime) {
        request.consultId = consultId;
        request.consultTime = consultTime;
        // The service name is set here, not at construction, so the request carries it only after
        // setConsultInfo has run.
        request.service = "nethos.consult.info.docvideo.process";
    }

    public void requestPlanConsultTime() {
        ApiConsult dataService = NetSource.getRetrofit().create(ApiConsult.class);
        Call<BaseResult> call = dataService.planConsultTime(
                getHeaders(request), request);
        call.enqueue(
                new BaseManager.DataManagerListener<BaseResult>(request) {

                    @Override
                    public Object parseResponse(Response<BaseResult> response) {
                        // Unlike most managers here, the whole body is returned rather than an
                        // inner object, so receivers get the BaseResult itself.
                        return response.body();
                    }


                    @Override
                    public int getSuccessCode(int code) {
                        // The fixed requestCode goes through the base implementation instead of
                        // being returned directly. code is ignored.
                        return super.getSuccessCode(requestCode);
                    }

                    @Override
                    public int getFailureCode(int code) {
                        return super.getFailureCode(responseCode);
                    }

                });
    }

}
