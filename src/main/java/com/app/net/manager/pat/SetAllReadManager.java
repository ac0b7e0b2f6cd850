/*
 * Posts a setAllRead call through ApiPat and tags its outcome with this class's fixed REQUEST_CODE
 * and RESPONSE_CODE. prepare() supplies an empty SetAllReadReq when the public request field is
 * still null, then sends.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.SetAllReadReq;
import com.app.net.res.BaseResult;

import retrofit2.Call;

public class SetAllReadManager extends BaseManager {
    public static final int REQUEST_CODE = 0xd533;
    public static final int RESPONSE_CODE = 0x4445;

    public SetAllReadReq request;

    public SetAllReadManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void prepare(){
        // A request assigned from outside is kept, so callers can fill it before prepare();
        // calling send() directly with none set passes null.
        if(request == null){
            request = new SetAllReadReq();
        }
        send();
    }

    public void send(){
        ApiPat api = NetSource.getRetrofit().create(ApiPat.class);
        Call<BaseResult> call = api.setAllRead(getHeaders(request),request);
        call.enqueue(new DataManagerListener<BaseResult>() {

            // Both overrides ignore type, so every outcome of this call reports the same pair of
            // codes.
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
