/*
 * Posts a checkRealName call for a patId and compatId pair and passes on the Boolean found in the
 * ResultObject body. setRealNameIds fills both fields of a CheckRealNameReq created on first use,
 * send() or sendRequest() starts the call, and handleResult() drops the RequestBack after the
 * reply is processed.
 */
package com.app.net.manager.plus;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.plus.CheckRealNameReq;
import com.app.net.res.ResultObject;

import retrofit2.Call;
import retrofit2.Response;

public class CheckRealNameManager extends BaseManager {
    public static final int REQUEST_CODE = 87821;
    public static final int RESPONSE_CODE = 78545;

    private CheckRealNameReq request;

    public CheckRealNameManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setRealNameIds(String patId, String compatId) {
        // The same request object is reused across calls, so both fields are reassigned each time.
        // Without a prior setRealNameIds, send() passes a null request.
        if (request == null) {
            request = new CheckRealNameReq();
        }
        request.patId = patId;
        request.compatId = compatId;
    }

    public void send() {
        ApiPlus service = NetSource.getRetrofit().create(ApiPlus.class);
        // The headers come from the same request object that is sent as the body.
        Call<ResultObject<Boolean>> call = service.checkRealName(getHeaders(request), request);
        call.enqueue(new DataManagerListener<ResultObject<Boolean>>(request) {
            @Override
            public Object getResult(Response<ResultObject<Boolean>> response) {
                // The Boolean from getObj() is returned boxed as the listener's Object result.
                return response.body().getObj();
            }

            @Override
            public int getRequestCode(int type) {
                return REQUEST_CODE;
            }

            @Override
            public int getResponseCode(int type) {
                return RESPONSE_CODE;
            }
        });
    }

    /**
     * Plain alias for send(); both build and enqueue a new Call.
     */
    public void sendRequest() {
        send();
    }

    /**
     * The reply has been handled: lets go of the screen set by setCallback.
     */
    public void handleResult() {
        setRequestBack(null);
    }
}
