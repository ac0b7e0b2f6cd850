/*
 * Declares the Retrofit call that posts an upload request body, with headers from the caller, to
 * the app endpoint and returns a wrapped upload token.
 */
package com.app.net.manager.upload;

import com.app.net.req.upload.Upload7NReq;
import com.app.net.res.ResultObject;
import com.app.net.res.upload.Upload7NRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiUpload {

    //获取7牛Token
    @POST("app/")
    Call<ResultObject<Upload7NRes>> requestUploadToken(@HeaderMap Map<String, String> headers, @Body Upload7NReq reqBody);

}
