/*
 * Registers a video account through the shared BaseAbstractManager flow. buildRequest creates a
 * request naming the add-user service, and getServiceClass and execute tell the base which
 * Retrofit interface and call to use. load then sends the request with a listener that maps the
 * outcome to code 90015 or 90016.
 */
package com.app.net.manager.video;

import com.app.net.common.BaseAbstractManager;
import com.app.net.common.RequestBack;
import com.app.net.req.video.VideoReq;
import com.app.net.res.ResultObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 新增视频账号manager
 */
public class VideoAddUserManager extends BaseAbstractManager<ApiVideo, VideoReq, String> {


    public static final int STATUS_SUCCESS = 90015;
    public static final int STATUS_ERROR = 90016;

    public VideoAddUserManager(RequestBack back) {
        super(back);
    }

    @Override
    protected VideoReq buildRequest() {

        // Assigns the inherited request field as well as returning it, so execute and load read
        // the same object.
        request = new VideoReq();
        request.service = "nethos.holyvision.add.user";

        return request;
    }

    @Override
    protected Class<ApiVideo> getServiceClass() {
        return ApiVideo.class;
    }

    @Override
    protected Call<ResultObject<String>> execute(ApiVideo apiService) {
        // The same request supplies the headers and the body.
        return apiService.addUser(getHeaders(request), request);
    }

    @Override
    public void load() {
        // The listener is built from the current request field, and the string obj from the server
        // is passed on without parsing.
        sendRequest(new DataManagerListener<ResultObject<String>>(request) {
            @Override
            public Object parseResponse(Response<ResultObject<String>> response) {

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
