/*
 * Reports an app-open event with the open type and this device's details, and hands callers the
 * SysAppUserEnterLog from the response. prepare creates the request only once and refreshes every
 * field on each call, so repeated prepare and submit pairs reuse one object. If submit runs before
 * any prepare, request is still null.
 */
package com.app.net.manager.app;

import android.os.Build;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.app.OpenAppReq;
import com.app.net.res.ResultObject;
import com.app.net.res.app.SysAppUserEnterLog;
import com.app.utiles.other.DeviceUtil;

import retrofit2.Response;

/**
 * 打开 应用
 */

public class OpenAppManager extends BaseManager {

    public static final int OPEN_APP_CODE = 45712;

    public static final int OPEN_APP_RETRY_CODE = 78714;

    /**
     * Public, so callers can read or change its fields between prepare and submit.
     */
    public OpenAppReq request;

    public OpenAppManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void prepare(String appOpenType) {
        if (request == null) {
            request = new OpenAppReq();
        }
        request.appOpenType = appOpenType;
        // The device fields come from android.os.Build (product name, release version string and
        // build ID) and are read again on each prepare.
        request.deviceName = Build.PRODUCT;
        request.osVersion = Build.VERSION.RELEASE;
        request.deviceVersion = Build.ID;
        request.deviceId = DeviceUtil.getDeviceId();

    }

    public void submit() {
        NetSource.getRetrofit().create(ApiApp.class).postOpenApp(getHeaderMap(request), request)
                .enqueue(new DataManagerListener<ResultObject<SysAppUserEnterLog>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<SysAppUserEnterLog>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getCode(int code) {
                        return OPEN_APP_CODE;
                    }

                    @Override
                    public int getRetryCode(int code) {
                        return OPEN_APP_RETRY_CODE;
                    }
                });
    }
}
