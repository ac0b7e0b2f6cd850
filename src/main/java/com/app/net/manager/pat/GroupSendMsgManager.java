/*
 * Sends one message to a list of follows. setMessage builds a fresh request from the ids and
 * content and sends it at once, so callers normally need only that method. Calling send again
 * repeats the last request. The listener reports under codes 4801 and 4802 and uses its default
 * parsing.
 */
package com.app.net.manager.pat;

import android.support.annotation.Nullable;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.GroupSendReq;
import com.app.net.res.BaseResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 分组发送消息
 */

public class GroupSendMsgManager extends BaseManager {
    GroupSendReq request;

    public static final int startCode = 4801;
    public static final int endCode = 4802;

    public GroupSendMsgManager(RequestBack requestBack) {
        super(requestBack);
    }
    /**
     * msgType may be null, and the other content fields are copied as given, so the caller decides
     * whether text, an attachment or both are set. Because send is called here, every call to
     * setMessage starts a network request.
     */
    public void setMessage(List<String> followIds,String from,String msgText, String attaId, @Nullable String msgType){
        request=new GroupSendReq();
        request.followIdList=followIds;
        request.msgText=msgText;
        request.attaId=attaId;
        request.msgType=msgType;
        send(from);

    }
    /**
     * Posts whatever request setMessage last built, so it must not be called before setMessage.
     */
    public void send(String from){
        Call<BaseResult> dataCall= NetSource.getRetrofit().create(ApiPat.class).groupSend(getHeaders(request),request);
        dataCall.enqueue(new DataManagerListener<BaseResult>(request,from) {
            @Override
            public Object parseResponse(Response<BaseResult> response) {
                return super.parseResponse(response);
            }

            @Override
            public int getStartCode(int code) {
                return startCode;
            }

            @Override
            public int getEndCode(int code) {
                return endCode;
            }
        });
    }

}
