/*
 * Fetches video details for a consultation as a VideoInfoVo and reports 90023 or 90024 through the
 * base flow. buildRequest starts with the single-consult info service. prepareInfo or
 * prepareGroupInfo then sets the consult id and chooses the single or group service on that same
 * request, and load sends it. The response obj is already typed, so it is passed through without
 * JSON parsing.
 */
package com.app.net.manager.video;

import com.app.net.common.BaseAbstractManager;
import com.app.net.common.RequestBack;
import com.app.net.req.video.VideoReq;
import com.app.net.res.ResultObject;
import com.app.net.res.video.VideoInfoVo;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 获取视频信息manager
 */
public class VideoInfoManager extends BaseAbstractManager<ApiVideo, VideoReq, VideoInfoVo> {

    public static final int STATUS_SUCCESS = 90023;
    public static final int STATUS_ERROR = 90024;

    public VideoInfoManager(RequestBack back) {
        super(back);
    }

    @Override
    protected VideoReq buildRequest() {

        // Sets the inherited field; the two prepare methods write into this same object.
        request = new VideoReq();
        request.service = "nethos.consult.info.intovideo.v2";

        return request;
    }

    @Override
    protected Class<ApiVideo> getServiceClass() {
        return ApiVideo.class;
    }

    @Override
    protected Call<ResultObject<VideoInfoVo>> execute(ApiVideo apiService) {
        return apiService.getVideoInfo(getHeaders(request),request);
    }

    @Override
    public void load() {

        sendRequest(new DataManagerListener<ResultObject<VideoInfoVo>>(request) {
            @Override
            public Object parseResponse(Response<ResultObject<VideoInfoVo>> response) {
                // Returns the typed VideoInfoVo from the wrapper unchanged.
                return response.body().getObj();
            }

            @Override
            public int successCode(int responseCode) {
                return super.successCode(STATUS_SUCCESS);
            }

            @Override
            public int errorCode(int responseCode) {
                return super.errorCode(STATUS_ERROR);
            }
        });
    }

    /**
     * Sets again the service that buildRequest chose, so it also undoes an earlier
     * prepareGroupInfo.
     */
    public void prepareInfo(String consultId) {
        request.service = "nethos.consult.info.intovideo.v2";
        request.consultId = consultId;

    }

    /**
     * Switches to the group service. Whichever prepare call runs last before load decides the
     * service that is sent.
     */
    public void prepareGroupInfo(String consultId) {
        request.service = "nethos.consult.group.intovideo.v2";
        request.consultId = consultId;
    }
}
