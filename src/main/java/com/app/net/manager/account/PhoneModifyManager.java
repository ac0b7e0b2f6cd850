package com.app.net.manager.account;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.account.PhoneModifyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;

import retrofit2.Response;

/** 修改手机号 **/
public class PhoneModifyManager extends BaseManager {
    public final static int PHONE_MODIFY_CODE = 3801;
    PhoneModifyReq request;

    public PhoneModifyManager(RequestBack back) {
        super(back);
    }

    public void setRequest(PhoneModifyReq request) {
        this.request = request;
    }

    public void submit() {
        NetSource.getInstance().create(ApiAccount.class)
                .modifyPhone(buildParams(request), request)
                .enqueue(new DataManagerListener<ResultObject<SysDoc>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<SysDoc>> r) {
                        return r.body().getObj();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return PHONE_MODIFY_CODE;
                    }
                });
    }
}
