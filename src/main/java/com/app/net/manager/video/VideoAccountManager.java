/*
 * Requests single consultation video data for entering, or the group exit, and reports through
 * onBack with code 500 or 501. Each prepare method builds a fresh request, so no field from an
 * earlier prepare carries over. requestVideo then posts whichever request was prepared last.
 */
package com.app.net.manager.video;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.video.VideoReq;
import com.app.net.res.ResultObject;
import com.app.net.res.video.ConsultVideoVo;

import retrofit2.Response;

//视频信息获取
public class VideoAccountManager extends BaseManager {

    public static final int STATUS_SUCCESS = 500;
    public static final int STATUS_ERROR = 501;

    private VideoReq request;

    public VideoAccountManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void prepareEnter(String mConsultId) {
        request = new VideoReq();
        request.consultId = mConsultId;
        request.service = "nethos.consult.info.intovideo";
    }

    /**
     * Exit uses the group exit service name, the same one that MeetVideoAccountManager.prepareExit
     * sets.
     */
    public void prepareExit(String mConsultId) {
        request = new VideoReq();
        request.consultId = mConsultId;
        request.service = "nethos.consult.group.exitvideo";
    }

    /**
     * Must follow prepareEnter or prepareExit, because the request field starts as null.
     */
    public void requestVideo() {
        NetSource.getRetrofit().create(ApiVideo.class)
                .getConsultVideo(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<ConsultVideoVo>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<ConsultVideoVo>> response) {
                        // Returns the ConsultVideoVo from the wrapper as the listener's result.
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
}
