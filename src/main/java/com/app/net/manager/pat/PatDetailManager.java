/*
 * Fetches one followed patient's details. prepareDetail, or its alias setFollowId, builds a new
 * request for a follow id. sendRequest, or its alias request, posts it asynchronously through the
 * shared Retrofit client. The listener takes the single patient record out of the reply and
 * reports codes 3501 and 3502, and showDetail can show a waiting dialog while the call runs.
 */
package com.app.net.manager.pat;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.PatDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.FollowDocpatVoResult;

import retrofit2.Response;

/**
 * 患者详情
 */
public class PatDetailManager extends BaseManager {
    public PatDetailManager(RequestBack requestBack) {
        super(requestBack);
    }

    PatDetailReq request;
    public static final int firstCode = 3501;
    public static final int secondCode = 3502;

    /**
     * Creates a new request on each call, so nothing from an earlier lookup carries over.
     * sendRequest sends whatever this left, so this must run first.
     */
    public void prepareDetail(String followId) {
        //用于处理从参数中获取数据，变为请求参数
        request = new PatDetailReq();
        request.followId = followId;
    }


    @SuppressWarnings("unchecked")
    public void sendRequest() {
        NetSource.getRetrofit().create(ApiPat.class)
                .patDetail(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<FollowDocpatVoResult>>(request) {
                    @Override
                    public Object getResult(Response<ResultObject<FollowDocpatVoResult>> response) {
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

    public void setFollowId(String followId) {
        prepareDetail(followId);
    }

    public void request() {
        sendRequest();
    }

    /**
     * Shows a waiting dialog on the screen until release().
     */
    public void showDetail(Context context) {
        showWaiting(context);
    }
}
