/*
 * Loads one SysCommonPat for a compatId via ApiPlus.getComPatInfo. setCompatId fills a
 * ComPatInfoReq that is created on first use, send() enqueues the call, and the listener returns
 * getObj() from the ResultObject body, tagged with this class's fixed request and response codes.
 */
package com.app.net.manager.plus;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.plus.ComPatInfoReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.SysCommonPat;

import retrofit2.Call;
import retrofit2.Response;

public class ComPatInfoManager extends BaseManager {
    public static final int REQUEST_CODE = 92474;
    public static final int RESPONSE_CODE = 0x5fa9;

    private ComPatInfoReq request;

    public ComPatInfoManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setCompatId(String compatId) {
        // Later calls reuse the same request and replace compatId. Sending before the first call
        // passes a null request.
        if (request == null) {
            request = new ComPatInfoReq();
        }
        request.compatId = compatId;
    }

    public void send() {
        ApiPlus service = NetSource.getRetrofit().create(ApiPlus.class);
        Call<ResultObject<SysCommonPat>> call = service.getComPatInfo(getHeaders(request), request);
        // The listener is built with the no-argument constructor, as in SetAllReadManager, so the
        // request object is not handed to it.
        call.enqueue(new DataManagerListener<ResultObject<SysCommonPat>>() {

            @Override
            public Object getResult(Response<ResultObject<SysCommonPat>> response) {
                // getObj() yields a single SysCommonPat, whereas AuthorListManager reads the same
                // response type through getList().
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
}
