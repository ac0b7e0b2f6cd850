/*
 * Asks the server for group consultation video data, for joining or leaving, and reports the
 * result through onBack with code 102 or 103. A prepare method must run before requestVideo. It
 * creates the request only once and overwrites the service name and consult id on it, so the later
 * request uses whichever prepare ran last.
 */
package com.app.net.manager.video;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.video.VideoReq;
import com.app.net.res.ResultObject;
import com.app.net.res.video.ConsultVideoVo;

import retrofit2.Response;

//多人视频信息获取
public class MeetVideoAccountManager extends BaseManager {

    public static final int STATUS_SUCCESS = 102;
    public static final int STATUS_ERROR = 103;

    private VideoReq request;

    public MeetVideoAccountManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Creates the request lazily and reuses it afterwards. Calling prepareExit after prepareJoin
     * just switches the service on the same object.
     */
    public void prepareJoin(String mConsultId) {
        if (request == null) {
            request = new VideoReq();
        }
        request.service = "nethos.consult.group.intovideo.v2";
        request.consultId = mConsultId;
    }

    public void prepareExit(String mConsultId) {
        if (request == null) {
            request = new VideoReq();
        }
        request.service = "nethos.consult.group.exitvideo";
        request.consultId = mConsultId;
    }

    /**
     * prepareJoin or prepareExit must run first, because the request field starts as null.
     */
    public void requestVideo() {
        NetSource.getRetrofit().create(ApiVideo.class)
                .getConsultVideo(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<ConsultVideoVo>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<ConsultVideoVo>> response) {
                        // The listener's result is the wrapper's obj, the ConsultVideoVo, passed
                        // on without further parsing.
                        return response.body().getObj();
                    }

                    @Override
                    public int successCode(int responseCode) {
                        // The fixed codes replace the incoming code for both success and error.
                        return super.successCode(STATUS_SUCCESS);
                    }

                    @Override
                    public int errorCode(int responseCode) {
                        return super.errorCode(STATUS_ERROR);
                    }
                });
    }
}
