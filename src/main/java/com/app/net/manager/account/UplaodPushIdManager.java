package com.app.net.manager.account;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.account.PushIdReq;
import com.app.net.res.BaseResult;

import retrofit2.Response;

public class UplaodPushIdManager extends BaseManager {

    private PushIdReq request;

    public UplaodPushIdManager(RequestBack back) {
        super(back);
    }
    public void setDeviceId(String id) {
            request=new PushIdReq();
            request.deviceId=id;
    }

    public void submit() {
        NetSource.getInstance().create(ApiAccount.class)
                .uploadPushId(buildParams(request), request)
                .enqueue(new DataManagerListener<BaseResult>(request,request.deviceId) {
                    @Override
                    public Object parseResponse(Response<BaseResult> r) {
                        return r.body();
                    }
                });
    }
}
