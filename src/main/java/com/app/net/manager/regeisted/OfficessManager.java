/*
 * Fetches the departments of one hospital. setBookHosId fills the request, which is created on
 * first use and reused after. requestOffices posts it asynchronously and returns the response list
 * with the listener's default request codes.
 */
package com.app.net.manager.regeisted;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.order.HospitalDeptReq;
import com.app.net.req.register.ApiRegistered;
import com.app.net.res.ResultObject;
import com.app.net.res.order.SysStdDeptVo;

import retrofit2.Response;

//医院科室
public class OfficessManager extends BaseManager {


    private HospitalDeptReq hospitalDeptReq;

    public OfficessManager(RequestBack requestBack) {
        super(requestBack);

    }

    public void setBookHosId(String bookHosId) {

        if (hospitalDeptReq == null) {
            hospitalDeptReq = new HospitalDeptReq();
        }

        // Overwrites the hospital id in place; no other field is set on this request.
        hospitalDeptReq.bookHosId = bookHosId;


    }


    public void requestOffices() {

        ApiRegistered apiService = NetSource.getRetrofit().create(ApiRegistered.class);

        // Call setBookHosId first; until then the field is still null, and null is what gets
        // passed here.
        apiService.offices(getHeaders(hospitalDeptReq), hospitalDeptReq)
                .enqueue(new DataManagerListener<ResultObject<SysStdDeptVo>>(hospitalDeptReq) {


                    @Override
                    public Object parseResponse(Response<ResultObject<SysStdDeptVo>> response) {

                        return response.body().getList();
                    }

                });


    }


}
