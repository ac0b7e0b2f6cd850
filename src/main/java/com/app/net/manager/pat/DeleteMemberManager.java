/*
 * Removes patients from a group. setGroupAndPats fills a request that is created once and then
 * reused. send posts it with a caller-given from value and reports through the listener under
 * codes 3031 and 3032, using the listener's default parsing. setGroupAndPats must be called before
 * send, which reads the request as it stands.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.DeleteMemberReq;
import com.app.net.res.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 将患者从某个分组删除
 */
public class DeleteMemberManager extends BaseManager {


    DeleteMemberReq request;

    public static final int startCode = 3031;
    public static final int endCode = 3032;

    public DeleteMemberManager(RequestBack requestBack) {
        super(requestBack);
    }


    /**
     * Both fields are overwritten on each call; patIds takes the id string unchanged, so several
     * patients must be joined into it beforehand.
     */
    public void setGroupAndPats(String groupId, String patId) {
        if (request == null) {
            request = new DeleteMemberReq();
        }
        request.groupId = groupId;
        request.patIds = patId;

    }

    public void send(String from) {
        Call<BaseResult> dataCall= NetSource.getRetrofit().create(ApiPat.class).deleteMember(getHeaders(request),request);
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
