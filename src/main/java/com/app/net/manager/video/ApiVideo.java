/*
 * Declares the Retrofit calls for consultation video and meeting-room operations. All six post a
 * VideoReq body with headers from the caller to the same path, and the managers set a different
 * service name on each request. The consult and info calls return typed objects, while the room
 * calls return a raw string.
 */
package com.app.net.manager.video;

import com.app.net.req.video.VideoReq;
import com.app.net.res.ResultObject;
import com.app.net.res.video.ConsultVideoVo;
import com.app.net.res.video.VideoInfoVo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiVideo {

    //问诊视频获取信息
    @POST("app/")
    Call<ResultObject<ConsultVideoVo>> getConsultVideo(@HeaderMap Map<String, String> headers, @Body VideoReq reqBody);

    //新增用户
    @POST("app/")
    Call<ResultObject<String>> addUser(@HeaderMap Map<String, String> headers, @Body VideoReq reqBody);

    //创建会议
    @POST("app/")
    Call<ResultObject<String>> createMeeting(@HeaderMap Map<String, String> headers, @Body VideoReq reqBody);

    //修改房间
    @POST("app/")
    Call<ResultObject<String>> editRoom(@HeaderMap Map<String, String> headers, @Body VideoReq reqBody);

    //进入房间
    @POST("app/")
    Call<ResultObject<String>> enterRoom(@HeaderMap Map<String, String> headers, @Body VideoReq reqBody);

    //视频信息
    @POST("app/")
    Call<ResultObject<VideoInfoVo>> getVideoInfo(@HeaderMap Map<String, String> headers, @Body VideoReq reqBody);
}
