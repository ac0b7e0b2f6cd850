/*
 * Looks up ZheEr data for an idcard. setIdcard fills a lazily created ZheErReq, send() posts it
 * asynchronously through ApiPat, and the listener returns the whole ZheErBeanVo body as the
 * result, tagged with this class's fixed request and response codes.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.ZheErReq;
import com.app.net.res.pat.ZheErBeanVo;

import retrofit2.Call;
import retrofit2.Response;

public class ZheErManager extends BaseManager {
    public static final int REQUEST_CODE = 88854;
    public static final int RESPONSE_CODE = 0xaed3;

    public ZheErReq request;

    public ZheErManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setIdcard(String idcard) {
        // The request is created once and reused, so a second setIdcard replaces just the idcard
        // on the same object. Calling send() before any setIdcard passes a null request.
        if (request == null) {
            request = new ZheErReq();
        }
        request.idcard = idcard;
    }

    public void send() {
        ApiPat api = NetSource.getRetrofit().create(ApiPat.class);
        Call<ZheErBeanVo> call = api.zheEr(getHeaders(request), request);
        call.enqueue(new DataManagerListener<ZheErBeanVo>(request) {
            @Override
            public Object getResult(Response<ZheErBeanVo> response) {
                // The body goes out unwrapped, whereas the plus managers unpack a ResultObject
                // first.
                return response.body();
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
