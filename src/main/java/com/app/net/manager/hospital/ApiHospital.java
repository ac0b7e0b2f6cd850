/*
 * Declares the Retrofit calls for the hospital list and for one hospital's department list. Both
 * POST to the same path app/ with caller-built headers, so they differ only in the request body
 * type and the result type they decode.
 */
package com.app.net.manager.hospital;

import com.app.net.req.hospital.HospitalDeptReq;
import com.app.net.req.hospital.HospitalReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.SysDept;
import com.app.net.res.hospital.SysHos;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiHospital {

    /**
     * 医院列表
     */
    @POST("app/")
    Call<ResultObject<SysHos>> getHospitals(@HeaderMap Map<String, String> headers,
                                            @Body HospitalReq req);

    /**
     * 科室列表
     */
    @POST("app/")
    Call<ResultObject<SysDept>> getDepts(@HeaderMap Map<String, String> headers,
                                         @Body HospitalDeptReq req);

}
