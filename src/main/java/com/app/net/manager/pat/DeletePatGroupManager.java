/*
 * Deletes one patient group by id. setGroupId stores the id on a request that is created on first
 * use and reused afterwards. send posts it, passes from to the listener and reports under codes
 * 3033 and 4033, and the listener's default handling parses the response. setGroupId has to be
 * called first.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.DeletePatGroupReq;
import com.app.net.res.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 删除分组
 */
public class DeletePatGroupManager extends BaseManager {

    DeletePatGroupReq request;


    /**
     * The end code is 4033, not 3034, so unlike the other managers here the end code is not the
     * start code plus one.
     */
    public static final int startCode = 3033;
    public static final int endCode = 4033;

    public DeletePatGroupManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setGroupId(String groupId) {
        if (request == null) {
            request = new DeletePatGroupReq();
        }
        request.groupId = groupId;
    }

    public void send(String from) {
        Call<BaseResult> dataCall = NetSource.getRetrofit().create(ApiPat.class).deletePatGroup(getHeaders(request), request);
        dataCall.enqueue(new DataManagerListener<BaseResult>(request, from) {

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
