/*
 * Looks up the fee for a group consultation between an initiating and an accepting hospital.
 * setGroupFeeHospitals builds a new ConsultGroupFeeReq from the two hospital ids. sendGroupFee
 * enqueues ApiConsult.consultGroupFee and returns the ConsultGroupFee from the reply's obj. Only
 * successCode is overridden, to groupFeeCode, so failures go through the inherited errorCode
 * untouched.
 */
package com.app.net.manager.consult;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.consult.ConsultGroupFeeReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultGroupFee;

import retrofit2.Response;

public class ConsultGroupFeeManager extends BaseManager{

    public static final int groupFeeCode = 5601;

    ConsultGroupFeeReq groupFeeReq;

    public ConsultGroupFeeManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Builds a fresh request on each call, and sendGroupFee must follow it. Before the first call,
     * groupFeeReq is null.
     */
    public void setGroupFeeHospitals(String initHosId, String acceptHosId) {
        groupFeeReq = new ConsultGroupFeeReq();
        groupFeeReq.initHosId = initHosId;
        groupFeeReq.acceptHosId = acceptHosId;
    }

    public void sendGroupFee() {
        NetSource.getRetrofit()
                .create(ApiConsult.class)
                .consultGroupFee(getHeaders(groupFeeReq), groupFeeReq)
                .enqueue(new DataManagerListener<ResultObject<ConsultGroupFee>>(groupFeeReq){

                    @Override
                    public Object parseResponse(Response<ResultObject<ConsultGroupFee>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int successCode(int resultCode) {
                        return groupFeeCode;
                    }
                });
    }
}
