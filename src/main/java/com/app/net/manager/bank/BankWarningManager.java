/*
 * Queries bank warnings. prepareBankWarning creates the empty request once and sends it straight
 * away through ApiBank.queryBankWarning. The whole BankWarning body is passed to the listener,
 * with this class's two fixed codes for success and error. setContext only shows the waiting
 * dialog.
 */
package com.app.net.manager.bank;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.bank.BankWarningReq;
import com.app.net.res.bank.BankWarning;

import retrofit2.Response;

public class BankWarningManager extends BaseManager {
    /**
     * Returned by the listener overrides in sendBankWarning, whatever code they receive.
     */
    public static final int warningSuccessCode = 54887;
    public static final int warningErrorCode = 12247;

    public BankWarningManager(RequestBack back) {
        super(back);
    }

    BankWarningReq warningRequest;

    /**
     * 查询银行预警
     */
    public void prepareBankWarning() {
        // No fields are set on this request here, so one instance serves every query.
        if (warningRequest == null) {
            warningRequest = new BankWarningReq();
        }
        sendBankWarning();
    }


    /**
     * 发送查询银行预警的网络请求
     */
    public void sendBankWarning() {

        ApiBank api =NetSource.getRetrofit().create(ApiBank.class);
        api.queryBankWarning(getHeaderMap(warningRequest),warningRequest).enqueue(new DataManagerListener<BankWarning>(warningRequest) {
            @Override
            public Object parseResponse(Response<BankWarning> response) {
                return response.body();
            }

            @Override
            public int getSuccessCode(int code) {
                return warningSuccessCode;
            }

            @Override
            public int getErrorCode(int code) {
                return warningErrorCode;
            }
        });
    }

    /**
     * Shows a waiting dialog on the screen until finishRequest().
     */
    public void setContext(Context context) {
        showWaiting(context);
    }
}
