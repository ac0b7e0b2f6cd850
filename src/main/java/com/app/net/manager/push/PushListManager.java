/*
 * Loads the list of push settings through BaseAbstractManager. buildRequest prepares the request
 * with its service name, execute wraps it with headers into a call, and load sends it through
 * sendRequest, passing the list part of the reply on.
 */
package com.app.net.manager.push;

import com.app.net.common.BaseAbstractManager;
import com.app.net.common.RequestBack;
import com.app.net.req.push.PushReq;
import com.app.net.res.ResultObject;
import com.app.net.res.push.ServePushSettingsVo;

import retrofit2.Call;
import retrofit2.Response;

public class PushListManager extends BaseAbstractManager<ApiPush,PushReq,ServePushSettingsVo> {

    public PushListManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Builds the request into the field. execute signs and sends that same instance.
     */
    @Override
    protected PushReq buildRequest() {
        request=new PushReq();
        request.service="smarthos.serve.binding.doc.list";
        return request;
    }

    @Override
    protected Class<ApiPush> getServiceClass() {
        return ApiPush.class;
    }

    @Override
    protected Call<ResultObject<ServePushSettingsVo>> execute(ApiPush service) {
        return service.fetchPushList(getHeaders(request),request);
    }

    @Override
    public void load() {
        // The listener takes the same request instance that execute reads. No success or failure
        // codes are overridden, so the base defaults apply.
        sendRequest(new DataManagerListener<ResultObject<ServePushSettingsVo>>(request) {
            @Override
            public Object getData(Response<ResultObject<ServePushSettingsVo>> response) {
                return response.body().getList();
            }
        });

    }
}
