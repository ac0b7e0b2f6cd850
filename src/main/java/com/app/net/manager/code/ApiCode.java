/*
 * Retrofit interface for the captcha calls: getCaptcha returns a ResultObject wrapping a
 * CaptchaVo, checkCode returns a plain BaseResult, and both post a caller-built header map and
 * request body to the same relative path "app/".
 */
package com.app.net.manager.code;

import com.app.net.req.code.CodeCheckReq;
import com.app.net.req.code.CodeReq;
import com.app.net.res.BaseResult;
import com.app.net.res.CaptchaVo;
import com.app.net.res.ResultObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiCode {

    @POST("app/")
    Call<ResultObject<CaptchaVo>> getCaptcha(@HeaderMap Map<String, String> headerMap, @Body CodeReq codeReq);
    @POST("app/")
    Call<BaseResult> checkCode(@HeaderMap Map<String, String> headerMap, @Body CodeCheckReq codeCheckReq);
}
