/*
 * Lists the patients related to one group. prepareGroupQuery fills a reusable request with the
 * group id and one of two service names, and sendRequest posts it asynchronously through the
 * shared Retrofit client. Only the list part of the reply is handed on, with the fixed codes 3001
 * and 3002.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.MemberListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.FollowDocpatVoResult;

import retrofit2.Response;

/**
 * 成员列表
 */
public class MemberListManager extends BaseManager {
    public MemberListManager(RequestBack requestBack) {
        super(requestBack);
    }

    MemberListReq request;
    public static final int firstCode = 3001;
    public static final int secondCode = 3002;

    /**
     * The request is created once and then reused, so each call overwrites service and groupId.
     * For example, isRetrieve true with group "g1" sends the relation.list service for g1, and
     * false sends relation.info.list instead.
     */
    public void prepareGroupQuery(boolean isRetrieve, String groupId) {
        if (request == null) {
            request = new MemberListReq();
        }
        if (isRetrieve) {
            request.service = "nethos.doc.pat.group.relation.list";
        } else {
            request.service = "nethos.doc.pat.group.relation.info.list";
        }
        request.groupId = groupId;
    }


    @SuppressWarnings("unchecked")
    public void sendRequest() {
        NetSource.getRetrofit().create(ApiPat.class)
                .memberList(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<FollowDocpatVoResult>>(request) {
                    @Override
                    public Object getResult(Response<ResultObject<FollowDocpatVoResult>> response) {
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
