/*
 * Retrofit declarations for doctor notices. Both POST to the relative path "app/" with
 * caller-supplied headers and a request body. Adding returns a bare BaseResult, and fetching
 * returns a SysDocNotice wrapped in ResultObject.
 */
package com.app.net.manager.notice;

import com.app.net.req.notice.DocNoticeAddReq;
import com.app.net.req.notice.DocNoticeGetReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.notice.SysDocNotice;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiNotice {
    //医生添加通知
    @POST("app/")
    Call<BaseResult> addDocNotice(@HeaderMap Map<String,String> map, @Body DocNoticeAddReq req);
    //医生获得通知
    @POST("app/")
    Call<ResultObject<SysDocNotice>> getDocNotice(@HeaderMap Map<String,String> map, @Body DocNoticeGetReq req);
}
