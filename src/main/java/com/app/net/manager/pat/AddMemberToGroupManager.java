/*
 * Adds patients to a single group. setGroupAndPats fills a request that is kept on the manager and
 * reused across calls. send posts it through ApiPat.addMemberToGroup, whose result is only a
 * BaseResult, and the listener reports under the fixed codes 3901 and 3902. send takes no from
 * value, so the listener is built from the request alone.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.AddMemberToGroupReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.FollowDocpatVoResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 将患者加入到某个组
 */
public class AddMemberToGroupManager extends BaseManager {


    /**
     * setGroupAndPats must run before send, because send reads this field as it stands.
     */
    AddMemberToGroupReq request;

    public static final int startCode = 3901;
    public static final int endCode = 3902;

    public AddMemberToGroupManager(RequestBack requestBack) {
        super(requestBack);
    }


    /**
     * The single patId string fills the plural patIds field unchanged, so any list of patients has
     * to arrive already joined into one value.
     */
    public void setGroupAndPats(String groupId, String patId) {
        if (request == null) {
            request = new AddMemberToGroupReq();
        }
        request.groupId = groupId;
        request.patIds = patId;

    }

    public void send() {
        Call<BaseResult> dataCall = NetSource.getRetrofit().create(ApiPat.class).addMemberToGroup(getHeaders(request), request);
        // the listener is typed differently from the call's result, so it is passed as a raw callback
        dataCall.enqueue((Callback) new DataManagerListener<ResultObject<FollowDocpatVoResult>>(request) {
            @Override
            public Object parseResponse(Response<ResultObject<FollowDocpatVoResult>> response) {
                // Uses the listener's default parsing rather than unwrapping the body here.
                return super.parseResponse(response);
            }

            // The argument is ignored, so every response of this manager is tagged 3901 and 3902.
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
