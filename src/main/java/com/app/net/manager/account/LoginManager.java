/*
 * Logs a doctor in: setLoginInfo builds the request from the mobile, the already encoded password
 * and the device id, and requestLogin posts it. The reply's token is written to preferences under
 * DataSave.tokenKey before the SysDoc is handed on. Success is reported as LOGIN_CODE without
 * going through the base mapping, while failures keep the default error code.
 */
package com.app.net.manager.account;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.LoginBeanReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;
import com.app.utiles.other.DataSave;

import retrofit2.Response;

/**
 * 登录: on success the token is saved and the doctor reaches the screen with LOGIN_CODE.
 */
public class LoginManager extends BaseManager {

    public static final int LOGIN_CODE = 45648;

    private LoginBeanReq request;

    public LoginManager(RequestBack back) {
        super(back);
    }

    /**
     * @param password already encoded (Md5Utile.encode)
     */
    public void setLoginInfo(String mobile, String password, String deviceId) {
        // A new request each time, so fields from an earlier login never carry over; request stays
        // null until this method runs.
        request = new LoginBeanReq();
        request.docMobile = mobile;
        request.docPassword = password;
        request.deviceId = deviceId;
    }

    public void requestLogin() {
        NetSource.getInstance().create(ApiAccount.class)
                .login(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<SysDoc>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<SysDoc>> r) {
                        DataSave.putPreference(DataSave.tokenKey, r.body().token);
                        return r.body().getObj();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return LOGIN_CODE;
                    }
                });
    }
}
