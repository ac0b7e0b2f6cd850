/*
 * Fetches app-wide information for the installed package and hands callers the AppRes object. The
 * request is built once per manager, with bundleId set to the package name, so every submit on the
 * same manager sends the same request. The reported codes come from the base listener's getCode
 * and getRetryCode applied to the constants.
 */
package com.app.net.manager.app;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.account.App;
import com.app.net.res.ResultObject;
import com.app.net.res.app.AppRes;
import com.app.ui.activity.base.BaseApplication;

import retrofit2.Response;

/**
 * 整个应用的信息
 */

public class AppManager extends BaseManager {

    public static final int APP_INFO_CODE = 900;

    public static final int APP_INFO_RETRY_CODE = 901;

    private App request = new App();

    public AppManager(RequestBack requestBack) {
        super(requestBack);
        // Reads BaseApplication.appContext in the constructor, so that context must be set before
        // any AppManager is created.
        request.bundleId = BaseApplication.appContext.getPackageName();
    }

    public void submit() {
        NetSource.getRetrofit().create(ApiApp.class).postApp(getHeaderMap(request), request)
                .enqueue(new DataManagerListener<ResultObject<AppRes>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<AppRes>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getCode(int code) {
                        // Passes the constant to the base implementation in place of code,
                        // instead of returning it directly as the sibling managers do.
                        return super.getCode(APP_INFO_CODE);
                    }

                    @Override
                    public int getRetryCode(int code) {
                        // The reported retry code is whatever the base getRetryCode returns for
                        // APP_INFO_RETRY_CODE, which is not necessarily that value itself.
                        return super.getRetryCode(APP_INFO_RETRY_CODE);
                    }
                });
    }
}
