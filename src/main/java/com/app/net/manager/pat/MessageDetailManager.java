/*
 * Loads the messages of one private conversation page by page. init creates the pager, setFollowId
 * stores which follow relation to read, and loadData posts the pager asynchronously through the
 * shared Retrofit client. The whole reply body is handed on with the fixed codes 4601 and 4602.
 */
package com.app.net.manager.pat;

import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.base.BasePageManager;
import com.app.net.req.pat.MessageDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.FollowMessage;

import retrofit2.Response;

/**
 * 医生私信详情
 */
public class MessageDetailManager extends BasePageManager<MessageDetailReq> {
    public static final int firstCode = 4601;
    public static final int secondCode = 4602;

    public MessageDetailManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    public void init() {
        pager = new MessageDetailReq();
    }

    public void setFollowId(String followId) {
        // Needs the pager from init. The id persists for every later page load until it is set
        // again.
        pager.followId = followId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadData() {
        NetSource.getRetrofit().create(ApiPat.class).messageDetail(getHeaders(pager), pager).enqueue(new DataManagerListener<ResultObject<FollowMessage>>(pager) {
            @Override
            public Object getResult(Response<ResultObject<FollowMessage>> response) {
                return response.body();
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
