package com.app.net.manager.account;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.account.UpdatePasswordReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;

import retrofit2.Response;

public class UpdatePasswordManger extends BaseManager {
    private UpdatePasswordReq request;

    public UpdatePasswordManger(RequestBack back) {
        super(back);
    }

    public void setRequest(UpdatePasswordReq request) {
        this.request = request;
    }

    public void submit() {
        NetSource.getInstance().create(ApiAccount.class)
                .updatePassword(buildParams(request), request)
                .enqueue(new DataManagerListener<ResultObject<SysDoc>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<SysDoc>> r) {
                        return r.body().getObj();
                    }
                });
    }

    /**
     * Shows a waiting dialog on the screen until dialogDismiss().
     */
    public void dialogShow(Context context) {
        showWaiting(context);
    }
}
