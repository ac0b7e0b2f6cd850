/*
 * Builds a chat reply for one consultation, posts it, and returns the created ConsultMessageVo to
 * the callback. setChatContent must run before sendChatMessage because it creates the request on
 * first use. Later calls reuse and overwrite the same request. sendChatMessage passes a module
 * value into the listener along with the request.
 */
package com.app.net.manager.consult.chat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.consult.ApiConsult;
import com.app.net.req.consult.ConsultChatReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultMessageVo;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

/**
 * 发送消息（图片+文字+音频）
 */
public class ConsultChatManager extends BaseManager {

    public static final int requestCode = 2901;

    public static final int responseCode = 2902;

    private ConsultChatReq request;

    public ConsultChatManager(RequestBack callBack) {
        super(callBack);
    }

    public void setChatContent(String consultId, String replyContent, String msgType, List<String> attaIds) {
        if (request == null) {
            request = new ConsultChatReq();
        }

        request.consultId = consultId;

        // msgType must not be null, because a switch on a null String throws NullPointerException.
        // A value that matches no case updates only consultId and leaves msgType, content and
        // attachments as the previous call set them.
        switch (msgType) {
            case "TEXT":
                // For TEXT, IMAGE and AUDIO the msgType field is cleared, so the kind of message
                // shows only in whether replyContent or attaIdList is set. TEXT keeps the text and
                // drops attachments.
                request.msgType = null;
                request.replyContent = replyContent;
                request.attaIdList = null;
                break;

            case "IMAGE":
                request.msgType = null;
                request.attaIdList = attaIds;
                request.replyContent = null;
                break;

            case "AUDIO":
                request.msgType = null;
                request.attaIdList = attaIds;
                request.replyContent = null;
                break;

            case "ARTICLE":
                // ARTICLE is the only type sent explicitly, and it goes with replyContent and no
                // attachments.
                request.msgType = msgType;
                request.attaIdList = null;
                request.replyContent = replyContent;
                break;
        }
    }

    public void sendChatMessage(String module) {
        ApiConsult dataService = NetSource.getRetrofit().create(ApiConsult.class);
        Call<ResultObject<ConsultMessageVo>> call = dataService.consultChat(getHeaders(request), request);
        call.enqueue(new BaseManager.DataManagerListener<ResultObject<ConsultMessageVo>>(request, module) {

            @Override
            public Object parseResponse(Response<ResultObject<ConsultMessageVo>> response) {
                return response.body().getObj();
            }

            @Override
            public int getSuccessCode(int code) {
                return requestCode;
            }

            @Override
            public int getFailureCode(int code) {
                return responseCode;
            }

        });
    }
}
