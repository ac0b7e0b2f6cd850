/*
 * Sends one request that puts a patient into one or more groups. setPatAndGroups fills a request
 * that is created once and then reused, so it must be called before send. send posts that request
 * with headers built from it and reports through the listener under the fixed codes 1301 and 1302.
 * sendRequest only forwards to send.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.AddGroupForPatReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.DocPatGroup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 将患者加入到某分组或多个分组
 */
public class AddGroupForPatManager extends BaseManager {

    /**
     * Created on the first setPatAndGroups call; later calls overwrite both fields on the same
     * object instead of building a new one.
     */
    AddGroupForPatReq request;

    public static final int startCode = 1301;
    public static final int endCode = 1302;

    public AddGroupForPatManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * The groups arrive as one string rather than a list, so several group ids have to be joined
     * into a single value before this call.
     */
    public void setPatAndGroups(String patId, String groups) {
        if (request == null) {
            request = new AddGroupForPatReq();
        }
        request.patId = patId;
        request.groupIds = groups;
    }

    public void send() {
        Call<BaseResult> dataCall = NetSource.getRetrofit().create(ApiPat.class).addGroupForPat(getHeaders(request), request);
        // the listener is typed differently from the call's result, so it is passed as a raw callback
        dataCall.enqueue((Callback) new DataManagerListener<ResultObject<DocPatGroup>>(request) {

            @Override
            public Object parseResponse(Response<ResultObject<DocPatGroup>> response) {
                // Uses the listener's default parsing instead of unwrapping the body here.
                return super.parseResponse(response);
            }

            // Both code methods ignore their argument and return the constants, so every response
            // from this manager carries 1301 and 1302.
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

    public void sendRequest() {
        send();
    }
}
