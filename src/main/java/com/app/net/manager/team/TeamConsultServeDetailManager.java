/*
 * Loads the details of one team consult service as a single ServeBaseInfoVo. buildRequest creates
 * the shared request with its service name, and setServeParams writes the serve id and consult id
 * into it. load then sends the request through the base class's sendRequest. setServeParams
 * dereferences request, so buildRequest has to run first.
 */
package com.app.net.manager.team;

import com.app.net.common.BaseAbstractManager;
import com.app.net.common.BaseManager;
import com.app.net.common.RequestBack;
import com.app.net.req.team.TeamServerReq;
import com.app.net.res.ResultObject;
import com.app.net.res.team.ServeBaseInfoVo;

import retrofit2.Call;
import retrofit2.Response;

public class TeamConsultServeDetailManager extends BaseAbstractManager<ApiTeam, TeamServerReq, ServeBaseInfoVo> {
    public TeamConsultServeDetailManager(RequestBack back) {
        super(back);
    }

    @Override
    protected TeamServerReq buildRequest() {
        // A new request here discards any ids set earlier by setServeParams.
        request=new TeamServerReq();
        request.service="smarthos.serve.info.consult.details";
        return request;
    }

    public void setServeParams(String id, String consultId) {
        request.id = id;
        request.consultId = consultId;

    }

    @Override
    protected Class<ApiTeam> getServiceClass() {
        return ApiTeam.class;
    }

    @Override
    protected Call<ResultObject<ServeBaseInfoVo>> execute(ApiTeam apiTeam) {
        return apiTeam.postTeamServer(getHeaders(request),request);
    }

    @Override
    public void load() {
        // Only parseData is overridden, so the primary and secondary codes come from the base
        // listener's defaults, not from class constants.
        sendRequest(new BaseManager.DataManagerListener<ResultObject<ServeBaseInfoVo>>(request) {
            @Override
            public Object parseData(Response<ResultObject<ServeBaseInfoVo>> response) {
                return response.body().getObj();
            }
        });
    }
}
