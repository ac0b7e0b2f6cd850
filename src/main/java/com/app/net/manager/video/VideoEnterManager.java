/*
 * Enters a video room. buildRequest sets the enter service, setEnterInfo adds the room id, user id
 * and nickname, and load posts the request and reports 90017 or 90018. The response's JSON string
 * is parsed into a VideoEnterRoomBean for the callback, and the raw string is logged.
 */
package com.app.net.manager.video;

import com.app.net.common.BaseAbstractManager;
import com.app.net.common.RequestBack;
import com.app.net.req.video.VideoReq;
import com.app.net.res.ResultObject;
import com.app.net.res.video.VideoEnterRoomBean;
import com.app.utiles.other.DLog;
import com.app.utiles.other.Json;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 进入房间manager
 */
public class VideoEnterManager extends BaseAbstractManager<ApiVideo, VideoReq, String> {

    public static final int STATUS_SUCCESS = 90017;
    public static final int STATUS_ERROR = 90018;

    public VideoEnterManager(RequestBack back) {
        super(back);
    }

    @Override
    protected VideoReq buildRequest() {

        // Sets the inherited field that execute, load and setEnterInfo share.
        request = new VideoReq();
        request.service = "nethos.holyvision.enter.room";

        return request;
    }

    @Override
    protected Class<ApiVideo> getServiceClass() {
        return ApiVideo.class;
    }

    @Override
    protected Call<ResultObject<String>> execute(ApiVideo apiService) {
        return apiService.enterRoom(getHeaders(request), request);
    }

    @Override
    public void load() {
        sendRequest(new DataManagerListener<ResultObject<String>>(request) {
            @Override
            public Object parseResponse(Response<ResultObject<String>> response) {

                // Parses the string obj into a VideoEnterRoomBean, which becomes the listener's
                // result.
                Object videoEnterRoomBean = Json.fromJson(response.body().getObj(), VideoEnterRoomBean.class);

                DLog.logError("Linfo", response.body().getObj());
                return videoEnterRoomBean;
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
     * The parameters come in user, room, nickname order, while the room id goes into classId and
     * the user id into uid. This needs the request from buildRequest.
     */
    public void setEnterInfo(String mUserId, String mRoomId, String nickName) {
        request.classId = mRoomId;
        request.uid = mUserId;
        request.nickName = nickName;
    }
}
