/*
 * Runs the checkBind call for a patId and compatId pair and yields the Boolean held in the
 * ResultObject body. setBindIds writes both ids into a lazily created CheckBindReq. send() or its
 * alias sendRequest() enqueues the call, and handleResult() clears the RequestBack once the caller
 * is done with the reply.
 */
package com.app.net.manager.plus;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.plus.CheckBindReq;
import com.app.net.res.ResultObject;

import retrofit2.Call;
import retrofit2.Response;

public class CheckBindManager extends BaseManager {
    public static final int REQUEST_CODE = 0xe457;
    public static final int RESPONSE_CODE = 91978;

    private CheckBindReq request;

    public CheckBindManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setBindIds(String patId, String compatId) {
        // Both ids are overwritten on every call, so a pair never mixes values from two calls. The
        // request stays null until this runs, so set ids before sending.
        if (request == null) {
            request = new CheckBindReq();
        }
        request.patId = patId;
        request.compatId = compatId;
    }

    public void send() {
        ApiPlus service = NetSource.getRetrofit().create(ApiPlus.class);
        Call<ResultObject<Boolean>> call = service.checkBind(getHeaders(request), request);
        call.enqueue(new DataManagerListener<ResultObject<Boolean>>(request) {
            @Override
            public Object getResult(Response<ResultObject<Boolean>> response) {
                // getObj() gives the wrapped Boolean, which is passed on as an Object rather than
                // unboxed.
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
     * Adds nothing over send(); each call builds and enqueues a fresh Call.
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
