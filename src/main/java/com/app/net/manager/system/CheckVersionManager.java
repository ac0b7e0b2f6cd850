/*
 * Asks the system-parameter service for one fixed key and delivers the untyped result object
 * through the base manager's listener. The base class drives the flow: buildRequest fills the
 * shared request field, getServiceClass and execute choose ApiSystem.postSystem, and load passes a
 * listener to sendRequest. load reads request directly, so buildRequest must have run before it.
 */
package com.app.net.manager.system;

import com.app.net.common.BaseAbstractManager;
import com.app.net.common.BaseManager;
import com.app.net.common.RequestBack;
import com.app.net.req.system.SystemReq;
import com.app.net.res.ResultObject;

import retrofit2.Call;
import retrofit2.Response;

public class CheckVersionManager extends BaseAbstractManager<ApiSystem,SystemReq,Object>
{
    public static final int PRIMARY_CODE = 90027;
    public static final int SECONDARY_CODE = 90028;

    public CheckVersionManager(RequestBack back)
    {
        super(back);
    }

    @Override
    protected SystemReq buildRequest()
    {
        // Replaces any earlier request, so each build starts from a fresh object carrying only
        // these two fields.
        request =new SystemReq();

        request.service="nethos.system.param.string";
        request.key="CLIENT_DOC_FORCE_UPDATE";
        return request;
    }

    @Override
    protected Class<ApiSystem> getServiceClass()
    {
        return ApiSystem.class;
    }

    @Override
    protected Call<ResultObject<Object>> execute(ApiSystem apiSystem)
    {
        return apiSystem.postSystem(getHeaders(request),request);
    }

    @Override
    public void load()
    {
        sendRequest(new BaseManager.DataManagerListener<ResultObject<Object>>(request)
        {
            @Override
            public Object parseData(Response<ResultObject<Object>> response)
            {
                return response.body().getObj();
            }

            @Override
            public int getPrimaryCode(int code)
            {
                // Passes the constant 90027 to the base implementation instead of the incoming
                // code, so the result is whatever that base method returns for it.
                return super.getPrimaryCode(PRIMARY_CODE);
            }

            @Override
            public int getSecondaryCode(int code)
            {
                // The same holds here with 90028.
                return super.getSecondaryCode(SECONDARY_CODE);
            }
        });
    }
}
