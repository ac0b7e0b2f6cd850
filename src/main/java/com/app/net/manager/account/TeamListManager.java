package com.app.net.manager.account;

import com.app.net.common.BaseAbstractPagerManager;
import com.app.net.common.RequestBack;
import com.app.net.req.BasePager;
import com.app.net.res.ResultObject;
import com.app.net.res.team.TeamInfoVo;

import retrofit2.Call;
import retrofit2.Response;

public class TeamListManager extends
        BaseAbstractPagerManager<ApiAccount, BasePager, ResultObject<TeamInfoVo>> {
    public final static int TEAM_LIST_CODE = 90003;
    public final static int TEAM_LIST_PAGE_CODE = 90004;

    public TeamListManager(RequestBack back) {
        super(back);
    }

    @Override
    protected BasePager createPager() {
        request = new BasePager();
        request.service = "smarthos.team.info.doc.adm.team.list";
        return request;
    }

    @Override
    protected Class<ApiAccount> getServiceClass() {
        return ApiAccount.class;
    }

    @Override
    protected Call<ResultObject<TeamInfoVo>> createCall(ApiAccount service) {
        return service.queryTeamInfo(buildParams(request), request);
    }

    @Override
    public void load() {
        sendRequest(new DataManagerListener<ResultObject<TeamInfoVo>>(request) {
            @Override
            public Object parseResponse(Response<ResultObject<TeamInfoVo>> r) {
                updatePaginator(r.body().paginator);
                return r.body().getList();
            }

            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(TEAM_LIST_CODE);
            }

            @Override
            public int getErrorCode(int code) {
                return super.getErrorCode(TEAM_LIST_PAGE_CODE);
            }
        });
    }
}
