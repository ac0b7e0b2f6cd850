/*
 * Sends a system-parameter request and delivers the untyped result object through the base
 * manager's listener. It follows the same base-class flow as the version check: buildRequest
 * creates the shared request, getServiceClass and execute select ApiSystem.postSystem, and load
 * hands a listener to sendRequest, which reads request as built.
 */
package com.app.net.manager.system;

import com.app.net.common.BaseAbstractManager;
import com.app.net.common.BaseManager;
import com.app.net.common.RequestBack;
import com.app.net.req.system.SystemReq;
import com.app.net.res.ResultObject;

import retrofit2.Call;
import retrofit2.Response;

public class SystemManager extends BaseAbstractManager<ApiSystem,SystemReq,Object>
{
    public static final int PRIMARY_CODE = 90011;
    public static final int SECONDARY_CODE = 90012;

    public SystemManager(RequestBack back)
    {
        super(back);
    }

    @Override
    protected SystemReq buildRequest()
    {
        // No service or key is set, so every field keeps its default unless other code changes
        // request before load.
        request =new SystemReq();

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
                // The incoming code is ignored, and the constant 90011 goes to the base
                // implementation instead; the secondary code below does the same with 90012.
                return super.getPrimaryCode(PRIMARY_CODE);
            }

            @Override
            public int getSecondaryCode(int code)
            {
                return super.getSecondaryCode(SECONDARY_CODE);
            }
        });
    }
}
