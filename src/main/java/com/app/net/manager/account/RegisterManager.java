package com.app.net.manager.account;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.register.RegisterReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysPat;

import retrofit2.Response;

public class RegisterManager extends BaseManager {
    private RegisterReq request;

    public RegisterManager(RequestBack back) {
        super(back);
    }

    public void setRequest(RegisterReq request) {
        this.request = request;
    }

    public void submit() {
        NetSource.getInstance().create(ApiAccount.class)
                .register(buildParams(request), request)
                .enqueue(new DataManagerListener<ResultObject<SysPat>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<SysPat>> r) {
                        return r.body().getObj();
                    }
                });
    }
}
