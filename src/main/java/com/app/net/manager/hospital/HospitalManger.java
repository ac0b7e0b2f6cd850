/*
 * Fetches the hospital list through ApiHospital.getHospitals and reports it to the RequestBack
 * passed to the constructor. Each load builds a new HospitalReq, sets none of its fields and
 * enqueues the call asynchronously, and the listener returns the list from the response body.
 */
package com.app.net.manager.hospital;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.hospital.HospitalReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.SysHos;

import retrofit2.Response;

/**
 * 医院列表
 */
public class HospitalManger extends BaseManager {

    public static final int CODE_HOSPITAL_LIST = 5301;

    public static final int CODE_HOSPITAL_ERROR = 5341;

    public HospitalManger(RequestBack back) {
        super(back);
    }

    /**
     * Needs no setup call first, and calling it twice sends two independent requests, each with
     * its own request object.
     */
    public void load() {
        HospitalReq req = new HospitalReq();
        NetSource.getRetrofit().create(ApiHospital.class).getHospitals(getHeaders(req), req)
                .enqueue(new DataManagerListener<ResultObject<SysHos>>(req) {
                    @Override
                    public Object parseResult(Response<ResultObject<SysHos>> response) {
                        // The result handed back is the body's list, not the wrapping
                        // ResultObject.
                        return response.body().getList();
                    }

                    // Fixed codes whatever code is, so a callback tells this result from the
                    // department list (500/501) by value alone.
                    @Override
                    public int getSuccessCode(int code) {
                        return CODE_HOSPITAL_LIST;
                    }

                    @Override
                    public int getErrorCode(int code) {
                        return CODE_HOSPITAL_ERROR;
                    }
                });
    }
}
