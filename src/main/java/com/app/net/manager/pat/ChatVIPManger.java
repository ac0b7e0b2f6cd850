/*
 * Loads a chat's messages page by page. init creates the request for a follow id at page 1, and
 * nextPage and resetPageNo change the page on that same request. Each send posts the request and
 * hands the whole ChatVIPMsg body to the listener. init must come first, since the page methods
 * and send all work on the request it creates.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.MessageDetailReq;
import com.app.net.res.pat.ChatVIPMsg;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 聊天信息
 */

public class ChatVIPManger extends BaseManager {

    private MessageDetailReq request;//请求参数

    public static final int startCode = 1;
    public static final int endCode = 2;

    public ChatVIPManger(RequestBack requestBack) {
        super(requestBack);
    }


    public void init(String followId) {
        request = new MessageDetailReq();
        request.followId = followId;
        resetPageNo();
    }

    public void resetPageNo() {
        request.setPageNo(1);
    }

    /**
     * Reads the page and increments it on the request; for example, after init a single nextPage
     * makes the next send ask for page 2.
     */
    public void nextPage() {
        int pageNo = request.getPageNo();
        request.setPageNo(++pageNo);
    }


    public void send() {
        Call<ChatVIPMsg> dataCall = NetSource.getRetrofit().create(ApiPat.class).messageDetailVip(getHeaders(request), request);
        dataCall.enqueue(new DataManagerListener<ChatVIPMsg>(request) {
            @Override
            public Object parseResponse(Response<ChatVIPMsg> response) {
                // Returns the body unwrapped, because this call's response type is ChatVIPMsg
                // itself rather than a ResultObject.
                return response.body();
            }

            // Ignores the code and passes the fixed code through the base class, so the base
            // decides the final value.
            @Override
            public int getStartCode(int code) {
                return super.getStartCode(startCode);
            }

            @Override
            public int getEndCode(int code) {
                return super.getEndCode(endCode);
            }
        });
    }

}
