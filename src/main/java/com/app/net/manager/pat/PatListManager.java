/*
 * Lists the doctor's patients, filtered by display name. The request exists from construction, and
 * setPatDisplayname stores the name and sends the query at once. sendRequest posts the request
 * asynchronously through the shared Retrofit client, handing on only the patient list with codes
 * 3301 and 3302.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.PatListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.FollowDocpatVoResult;

import retrofit2.Response;

/**
 * 患者列表
 */
public class PatListManager extends BaseManager {
    public PatListManager(RequestBack requestBack) {
        super(requestBack);
    }

    PatListReq request = new PatListReq();
    public static final int firstCode = 3301;
    public static final int secondCode = 3302;

    public void setPatDisplayname(String patDisplayname) {
        // Each call sends a new query, so calling it three times queues three requests. The name
        // stays on the request for any later sendRequest.
        request.patDisplayname = patDisplayname;
        sendRequest();
    }


    @SuppressWarnings("unchecked")
    public void sendRequest() {
        NetSource.getRetrofit().create(ApiPat.class)
                .patList(getHeaders(request), request)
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
