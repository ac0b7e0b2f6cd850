/*
 * Sends a reply to a consult, either as text or as one image attachment id. setReply fills a
 * reused request according to the reply type, and submitReply posts it asynchronously, giving the
 * reply type to the listener along with the request and reporting fixed request and retry codes.
 */
package com.app.net.manager.consult.team;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.consult.ApiConsult;
import com.app.net.req.consult.ConsultReplyReq;
import com.app.net.res.BaseResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ConsultReplyManager extends BaseManager {


    public static final int REQUEST_CODE_REPLY = 154;
    public static final int REQUEST_CODE_REPLY_RETRY = 155;
    private ConsultReplyReq request;

    public ConsultReplyManager(RequestBack backInterface) {
        super(backInterface);
    }

    /**
     * replyType must not be null, since equals is called on it. "TEXT" puts reply in replyContent
     * and clears attaIdList; "IMAGE" clears replyContent and sends reply as the only entry of
     * attaIdList. Any other type updates only consultId, so content from an earlier call stays.
     */
    public void setReply(String consultId, String reply, String replyType) {
        if (request == null) {
            request = new ConsultReplyReq();
        }
        request.consultId = consultId;
        if (replyType.equals("TEXT")) {
            request.replyContent = reply;
            request.attaIdList=null;
        }
        if (replyType.equals("IMAGE")) {
            request.replyContent = null;
            List<String> atlList = new ArrayList<>();
            atlList.add(reply);
            request.attaIdList = atlList;
        }
    }

    public void submitReply(String replyType) {
        // The same replyType is handed to the listener together with the request.
        NetSource.getRetrofit().create(ApiConsult.class).replyConsult(getHeaderMap(request), request).enqueue(new DataManagerListener<BaseResult>(request,replyType) {
            @Override
            public Object parseResult(Response<BaseResult> response) {
                // Leaves parsing to the base listener, which receives the whole BaseResult
                // response.
                return super.parseResult(response);
            }

            @Override
            public int getRequestCode(int requestCode) {
                // Feeds REQUEST_CODE_REPLY to the base implementation in place of the incoming
                // code; the retry code below does the same with REQUEST_CODE_REPLY_RETRY.
                return super.getRequestCode(REQUEST_CODE_REPLY);

            }
            @Override
            public int getRetryCode(int code) {
                return super.getRetryCode(REQUEST_CODE_REPLY_RETRY);
            }
        });
    }
}
