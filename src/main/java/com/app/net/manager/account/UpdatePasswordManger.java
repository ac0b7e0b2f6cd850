package com.app.net.manager.account;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.account.UpdatePasswordReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;
import com.app.ui.dialog.DialogCustomWaiting;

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

    private DialogCustomWaiting dialog;

    /**
     * Shows a waiting dialog on the screen until dialogDismiss().
     */
    public void dialogShow(Context context) {
        if (dialog == null)
            dialog = new DialogCustomWaiting(context);
        dialog.show();
    }

    public void dialogDismiss() {
        if (dialog != null)
            dialog.dismiss();
    }
}
