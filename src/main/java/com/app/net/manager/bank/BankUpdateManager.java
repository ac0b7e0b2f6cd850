/*
 * Sets or changes a bank account. The caller supplies a complete BankUpdateReq through
 * setUpdateRequest, and sendBankUpdate posts it through ApiBank.updateBank and hands the SysDoc
 * payload to the listener. setActivity and endRequest show and dismiss the waiting dialog around
 * the request.
 */
package com.app.net.manager.bank;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.BaseReq;
import com.app.net.req.bank.BankUpdateReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;

import retrofit2.Response;

/**
 * 类名：设置和修改银行
 */

public class BankUpdateManager extends BaseManager {
    public BankUpdateManager(RequestBack back) {
        super(back);
    }

    private BankUpdateReq updateRequest;

    /**
     * Keeps the caller's object itself, so any later change the caller makes to it is what gets
     * sent.
     */
    public void setUpdateRequest(BankUpdateReq updateRequest) {
        this.updateRequest = updateRequest;
    }

    public void sendBankUpdate() {

        ApiBank api=NetSource.getRetrofit().create(ApiBank.class);
        api.updateBank(getHeaderMap((BaseReq) updateRequest),updateRequest).enqueue(new DataManagerListener<ResultObject<SysDoc>>(updateRequest) {
            @Override
            public Object parseResponse(Response<ResultObject<SysDoc>> response) {
                return (SysDoc) response.body().getObj();
            }
        });
    }

    /**
     * Shows a waiting dialog on the screen until endRequest().
     */
    public void setActivity(Context context) {
        showWaiting(context);
    }

    public void endRequest() {
        dismissWaiting();
    }
}
