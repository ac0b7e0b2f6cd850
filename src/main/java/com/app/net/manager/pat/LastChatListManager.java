/*
 * Loads a paged list of the latest private-message conversations. init gives the inherited pager a
 * blank request, and loadData posts that pager on an asynchronous queue through the shared
 * Retrofit client. The reply body is passed on whole, envelope included, rather than unwrapped.
 * The listener always reports codes 3201 and 3202.
 */
package com.app.net.manager.pat;

import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.base.BasePageManager;
import com.app.net.req.pat.LastChatListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.FollowMessageVo;

import retrofit2.Response;

/**
 * 医生私信模块
 */

public class LastChatListManager extends BasePageManager<LastChatListReq> {
    public static final int firstCode = 3201;
    public static final int secondCode = 3202;
    public LastChatListManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    public void init() {
        // Starts a fresh request with no filters set; each init call discards the previous pager
        // and anything stored on it.
        pager = new LastChatListReq();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadData() {
        NetSource.getRetrofit().create(ApiPat.class)
                .lastChatList(getHeaders(pager), pager)
                .enqueue(new DataManagerListener<ResultObject<FollowMessageVo>>(pager) {
                    @Override
                    public Object getResult(Response<ResultObject<FollowMessageVo>> response) {
                        return response.body();
                    }

                    @Override
                    public int getFirstCode(int requestCode) {
                        return firstCode;
                    }

                    @Override
                    public int getSecondCode(int requestCode) {
                        return secondCode;
                    }
                });
    }
}
