/*
 * Declares the Retrofit calls of the app service. All three are POSTs to the same relative path
 * "app/", and each takes a caller-built header map and a body. They differ only in header map,
 * body and result types.
 */
package com.app.net.manager.app;

import com.app.net.req.account.App;
import com.app.net.req.app.DictionaryReq;
import com.app.net.req.app.OpenAppReq;
import com.app.net.res.ResultObject;
import com.app.net.res.app.AppRes;
import com.app.net.res.app.SysAppUserEnterLog;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiApp {

    /**
     * 通过接口拿到相应状态的数据
     *
     * @param requestBody 传递一个参数
     */
    @POST("app/")
    Call<ResultObject<AppRes>> postApp(@HeaderMap Map<String, String> headerMap, @Body App requestBody);

    /**
     * The result payload is typed Object; DictionaryManager reads it as a String through an
     * unchecked cast.
     */
    @POST("app/")
    Call<ResultObject<Object>> postDictionary(@HeaderMap Map<String, String> headerMap, @Body DictionaryReq requestBody);

    @POST("app/")
    Call<ResultObject<SysAppUserEnterLog>> postOpenApp(@HeaderMap Map<String, String> headerMap, @Body OpenAppReq requestBody);

}
