/*
 * Saves a doctor's edited profile: setRequest must come before requestEditDocInfo, which posts
 * that request and reports the returned SysDoc. The listener swaps the success and error codes for
 * EDIT_CODE and EDIT_ERROR_CODE before the base manager's own mapping sees them. doRequest and
 * setView only open the waiting dialog; they send nothing.
 */
package com.app.net.manager.account;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.EditDocInfoReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;

import retrofit2.Response;

/**
 * 编辑医生信息: sends an EditDocInfoReq; the saved SysDoc comes back with EDIT_CODE. A screen may
 * show a waiting dialog for it (doRequest/setView) and closes it with finishRequest/release.
 */
public class EditDocInfoManger extends BaseManager {

    public static final int EDIT_CODE = 1400;
    public static final int EDIT_ERROR_CODE = 1401;

    /**
     * Null until setRequest runs; requestEditDocInfo builds the headers from it and posts it as
     * the body.
     */
    private EditDocInfoReq request;
    public EditDocInfoManger(RequestBack back) {
        super(back);
    }

    public void setRequest(EditDocInfoReq request) {
        this.request = request;
    }

    public void requestEditDocInfo() {
        NetSource.getInstance().create(ApiAccount.class)
                .editDocInfo(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<SysDoc>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<SysDoc>> r) {
                        return r.body().getObj();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        // The incoming code is ignored, so any success reaches the screen as
                        // whatever super.getSuccessCode(1400) returns.
                        return super.getSuccessCode(EDIT_CODE);
                    }

                    @Override
                    public int getErrorCode(int code) {
                        return super.getErrorCode(EDIT_ERROR_CODE);
                    }
                });
    }

    public void doRequest(Context context) {
        showWaiting(context);
    }

    public void setView(Context context) {
        doRequest(context);
    }
}
