/*
 * Switches pushing on or off for one setting. setPushSetting writes the id and status into the
 * request made by buildRequest, and load posts it and passes the single object in the reply to the
 * listener. The Context overload of sendRequest only handles the waiting dialog.
 */
package com.app.net.manager.push;

import android.content.Context;

import com.app.net.common.BaseAbstractManager;
import com.app.net.common.RequestBack;
import com.app.net.req.push.PushReq;
import com.app.net.res.ResultObject;
import com.app.net.res.push.ServePushSettings;

import retrofit2.Call;
import retrofit2.Response;

public class PushOpenSettingManager extends BaseAbstractManager<ApiPush,PushReq,ServePushSettings> {
    /**
     * These are passed as load's success and failure codes, and they do not depend on the enable
     * flag.
     */
    public static final int ENABLE_CODE = 90001;
    public static final int DISABLE_CODE = 90002;
    public PushOpenSettingManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected PushReq buildRequest() {
        request=new PushReq();
        request.service="smarthos.serve.binding.doc.open";
        return request;
    }

    @Override
    protected Class<ApiPush> getServiceClass() {
        return ApiPush.class;
    }

    @Override
    protected Call<ResultObject<ServePushSettings>> execute(ApiPush service) {
        return service.fetchOpenSettings(getHeaders(request),request);
    }

    @Override
    public void load() {
        sendRequest(new DataManagerListener<ResultObject<ServePushSettings>>(request) {
            @Override
            public Object getData(Response<ResultObject<ServePushSettings>> response) {
                return response.body().getObj();
            }

            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(ENABLE_CODE);
            }

            @Override
            public int getFailureCode(int code) {
                return super.getFailureCode(DISABLE_CODE);
            }
        });
    }
    /**
     * Writes into the existing request field, so buildRequest must have run first. Calling
     * buildRequest again afterwards replaces the object and loses both values.
     */
    public void setPushSetting(String id,boolean enable){
        request.id=id;
        request.pushStatus=enable;
    }

    /**
     * Shows a waiting dialog on the screen until release(); load() sends the change.
     */
    public void sendRequest(Context context) {
        showWaiting(context);
    }
}
