/*
 * Creates a video meeting. buildRequest sets the create service, setUid adds the user id, and load
 * posts the request through the base flow and reports 90013 or 90014. The server returns the
 * meeting as a JSON string, which is parsed into a VideoCreatRoomBean before it reaches the
 * callback.
 */
package com.app.net.manager.video;

import com.app.net.common.BaseAbstractManager;
import com.app.net.common.RequestBack;
import com.app.net.req.video.VideoReq;
import com.app.net.res.ResultObject;
import com.app.net.res.video.VideoCreatRoomBean;
import com.app.utiles.other.DLog;
import com.app.utiles.other.Json;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 创建会议manager
 */
public class VideoCreateManager extends BaseAbstractManager<ApiVideo, VideoReq, String> {

    public static final int STATUS_SUCCESS = 90013;
    public static final int STATUS_ERROR = 90014;

    public VideoCreateManager(RequestBack back) {
        super(back);
    }


    @Override
    protected VideoReq buildRequest() {

        // Sets the inherited field that execute, load and setUid all use.
        request = new VideoReq();

        request.service = "nethos.holyvision.meeting.create";

        return request;
    }

    @Override
    protected Class<ApiVideo> getServiceClass() {
        return ApiVideo.class;
    }

    @Override
    protected Call<ResultObject<String>> execute(ApiVideo apiService) {
        return apiService.createMeeting(getHeaders(request), request);
    }

    @Override
    public void load() {
        sendRequest(new DataManagerListener<ResultObject<String>>(request) {
            @Override
            public Object parseResponse(Response<ResultObject<String>> response) {

                // The obj string is parsed with Json.fromJson, and the parsed bean, not the raw
                // string, becomes the listener's result.
                Object videoCreatRoomBean = Json.fromJson(response.body().getObj(), VideoCreatRoomBean.class);

                DLog.logError("Linfo", "create : " + response.body().getObj());
                return videoCreatRoomBean;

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
     * Writes into the request built by buildRequest, so it needs that object to exist, and it must
     * run before load for the uid to be sent.
     */
    public void setUid(String uid) {
        request.uid = uid;

    }
}
