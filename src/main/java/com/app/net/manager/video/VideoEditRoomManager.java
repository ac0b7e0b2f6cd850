/*
 * Edits a video room. buildRequest sets the edit service, setRoomInfo puts the room id into
 * classId and the user id into uid, and load posts the request and reports 90021 or 90022. The
 * JSON string in the response is parsed into VideoCreatRoomBean, the same type the create call
 * uses.
 */
package com.app.net.manager.video;

import com.app.net.common.BaseAbstractManager;
import com.app.net.common.RequestBack;
import com.app.net.req.video.VideoReq;
import com.app.net.res.ResultObject;
import com.app.net.res.video.VideoCreatRoomBean;
import com.app.utiles.other.Json;

import retrofit2.Call;
import retrofit2.Response;

/**
 *编辑房间manager
 */
public class VideoEditRoomManager extends BaseAbstractManager<ApiVideo, VideoReq, String> {

    public static final int STATUS_SUCCESS = 90021;
    public static final int STATUS_ERROR = 90022;

    public VideoEditRoomManager(RequestBack back) {
        super(back);
    }

    @Override
    protected VideoReq buildRequest() {

        // Sets the inherited field that execute, load and setRoomInfo all read.
        request = new VideoReq();
        request.service = "nethos.holyvision.editRoom.room";
        return request;
    }

    @Override
    protected Class<ApiVideo> getServiceClass() {
        return ApiVideo.class;
    }

    @Override
    protected Call<ResultObject<String>> execute(ApiVideo apiService) {
        return apiService.editRoom(getHeaders(request), request);
    }

    @Override
    public void load() {
        sendRequest(new DataManagerListener<ResultObject<String>>(request) {
            @Override
            public Object parseResponse(Response<ResultObject<String>> response) {

                // The string obj is parsed into a bean, and that bean is what the callback
                // receives.
                return Json.fromJson(response.body().getObj(), VideoCreatRoomBean.class);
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
     * roomId is stored in classId. This needs the request from buildRequest and must run before
     * load.
     */
    public void setRoomInfo(String roomId, String userId) {
        request.classId = roomId;
        request.uid = userId;
    }
}
