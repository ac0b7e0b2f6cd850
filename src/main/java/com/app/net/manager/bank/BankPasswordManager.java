/*
 * Checks a bank password. setDocPassword lazily creates the request and stores the password, and
 * then sendBankPassword posts it through ApiBank.checkBankPassword and hands the string payload to
 * the listener. No success or error code overrides are given here, so those come from
 * DataManagerListener itself. sendRequest only shows the waiting dialog and sends nothing.
 */
package com.app.net.manager.bank;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.bank.BankPasswordReq;
import com.app.net.res.ResultObject;

import retrofit2.Response;

/**
 * 类名：验证银行密码
 */
public class BankPasswordManager extends BaseManager {

    public BankPasswordManager(RequestBack back) {
        super(back);
    }

    private BankPasswordReq passwordRequest;

    /**
     * 设置要验证的银行密码
     *
     * @param docPassword 密码
     */
    public void setDocPassword(String docPassword) {
        if (passwordRequest == null) {
            passwordRequest = new BankPasswordReq();
        }
        passwordRequest.docPassword = docPassword;
    }

    /**
     * 发送验证银行密码的网络请求
     */
    public void sendBankPassword() {

        ApiBank api=NetSource.getRetrofit().create(ApiBank.class);
        // passwordRequest must already have been created by setDocPassword before this call.
        api.checkBankPassword(getHeaderMap(passwordRequest),passwordRequest).enqueue(new DataManagerListener<ResultObject<String>>(passwordRequest) {
            @Override
            public Object parseResponse(Response<ResultObject<String>> response) {
                return (String)response.body().getObj();
            }
        });

    }

    /**
     * Shows a waiting dialog on the screen until finishRequest().
     */
    public void sendRequest(Context context) {
        showWaiting(context);
    }
}
