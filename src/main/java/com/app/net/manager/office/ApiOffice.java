/*
 * Retrofit declaration for fetching all practicing hospitals. It POSTs to "app/" with caller
 * headers and a PracticingHosReq body, and the reply is wrapped in ResultObject.
 */
package com.app.net.manager.office;

import com.app.net.req.office.PracticingHosReq;
import com.app.net.res.ResultObject;
import com.app.net.res.office.PracticingHos;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiOffice {
    /**
     * 获取全部实际医院
     */
    @POST("app/")
    Call<ResultObject<PracticingHos>> getPracticingHos(@HeaderMap Map<String, String> map, @Body PracticingHosReq req);
}
