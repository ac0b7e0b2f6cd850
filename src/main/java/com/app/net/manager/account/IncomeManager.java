package com.app.net.manager.account;

import android.content.Context;

import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.base.BasePageManager;
import com.app.net.req.IncomeReq;
import com.app.net.res.cash.IncomeRes;

import retrofit2.Response;

/**
 * 我的收益 / 提现记录: one page of the doctor's (or a team's) earnings; the IncomeRes comes back
 * with INCOME_CODE, a failure with INCOME_ERROR_CODE.
 */
public class IncomeManager extends BasePageManager<IncomeReq> {

    public static final int INCOME_CODE = 648;
    public static final int INCOME_ERROR_CODE = 645;

    public IncomeManager(RequestBack back) {
        super(back);
    }

    @Override
    public void init() {
        pager = new IncomeReq();
        // The income and withdrawal lists ask for the next page once 30 rows are shown.
        pager.setPageSize(30);
    }

    /**
     * @param makeType 1: 收益记录, 2: 提现记录
     */
    public void setMakeType(int makeType) {
        pager.makeType = String.valueOf(makeType);
    }

    public void setTeamQuery(String teamId) {
        pager.teamId = teamId;
    }

    @Override
    public void loadData() {
        NetSource.getInstance().create(ApiAccount.class)
                .getIncome(getHeaders(pager), pager)
                .enqueue(new DataManagerListener<IncomeRes>(pager) {
                    @Override
                    public Object parseResponse(Response<IncomeRes> r) {
                        setPaginator(r.body().getPaginator());
                        return r.body();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(INCOME_CODE);
                    }

                    @Override
                    public int getErrorCode(int code) {
                        return super.getErrorCode(INCOME_ERROR_CODE);
                    }
                });
    }

    /**
     * Shows a waiting dialog on the screen until finishRequest.
     */
    public void setContext(Context context) {
        showWaiting(context);
    }
}
