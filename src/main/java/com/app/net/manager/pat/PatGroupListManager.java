/*
 * Loads the doctor's patient groups. setGroupMember sets one flag on a request created on first
 * use, and sendRequest posts it asynchronously through the shared Retrofit client. Only the list
 * of groups is handed on, with codes 501 and 502.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.PatGroupListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.DocPatGroupVo;

import retrofit2.Response;

/**
 * 获取用户分组信息
 */
public class PatGroupListManager extends BaseManager {
    PatGroupListReq request;
    public static final int firstCode = 501;
    public static final int secondCode = 502;

    public PatGroupListManager(RequestBack requestBack) {
        super(requestBack);
    }


    public void setGroupMember(boolean isGroupMember) {
        // Creates the request on first use and reuses it afterwards, so the flag stays set for
        // later sends.
        if (request == null) request = new PatGroupListReq();
        request.isGroupMember = isGroupMember;
    }

    @SuppressWarnings("unchecked")
    public void sendRequest() {
        // If setGroupMember has not run, a default request is sent, with isGroupMember at whatever
        // value a new request starts with.
        if (request == null) {
            //用于解决直接调用请求导致的空指针问题
            request = new PatGroupListReq();
        }
        NetSource.getRetrofit().create(ApiPat.class)
                .patGroupList(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<DocPatGroupVo>>(request) {
                    @Override
                    public Object getResult(Response<ResultObject<DocPatGroupVo>> response) {
                        return response.body().getList();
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
