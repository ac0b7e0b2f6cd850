/*
 * Declares two Retrofit POST calls to the same relative path "app/". One is a general
 * system-parameter call whose result object is untyped.
 */
package com.app.net.manager.system;

import com.app.net.req.GuideImgReq;
import com.app.net.req.system.SystemReq;
import com.app.net.res.ResultObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiSystem
{
    @POST("app/")
    Call<ResultObject<Object>> postSystem(@HeaderMap Map<String, String> headers,@Body SystemReq req);

    /** The start-page picture's URL. */
    @POST("app/")
    Call<ResultObject<String>> postGuideImg(@HeaderMap Map<String, String> headers, @Body GuideImgReq req);
}
