/*
 * Retrofit endpoints for push settings: fetching the settings list and the open-setting call. Both
 * post to "app/", with headers supplied by the caller.
 */
package com.app.net.manager.push;

import com.app.net.req.push.PushReq;
import com.app.net.res.ResultObject;
import com.app.net.res.push.ServePushSettings;
import com.app.net.res.push.ServePushSettingsVo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiPush {
    @POST("app/")
    Call<ResultObject<ServePushSettingsVo>> fetchPushList(@HeaderMap Map<String, String> header, @Body PushReq request);

    @POST("app/")
    Call<ResultObject<ServePushSettings>> fetchOpenSettings(@HeaderMap Map<String, String> header, @Body PushReq request);

}
