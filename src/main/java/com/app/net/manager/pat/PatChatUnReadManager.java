/*
 * Asks for the number of unread messages in patient conversations. refresh creates an empty
 * request on first use and sends it. sendRequest posts that request asynchronously through the
 * shared Retrofit client and takes the Integer count out of the reply, with the fixed codes 87871
 * and 87714.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.PatChatUnReadReq;
import com.app.net.res.ResultObject;

import retrofit2.Response;

/**
 * 患者会话未读消息数
 */
public class PatChatUnReadManager extends BaseManager {
    public static final int firstCode = 87871;
    public static final int secondCode = 87714;
    /**
     * Created lazily by refresh and then reused, so repeated refreshes send the same object.
     */
    public PatChatUnReadReq request;

    public PatChatUnReadManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void refresh() {
        if (request == null) {
            request = new PatChatUnReadReq();
        }
        sendRequest();
    }

    public void sendRequest() {
        NetSource.getRetrofit().create(ApiPat.class)
                .patChatUnRead(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<Integer>>(request) {
                    @Override
                    public Object getResult(Response<ResultObject<Integer>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getFirstCode(int code) {
                        return firstCode;
                    }

                    @Override
                    public int getSecondCode(int code) {
                        return secondCode;
                    }
                });
    }
}
