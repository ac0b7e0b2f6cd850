/*
 * Fetches one team's card information by id and returns the single TeamInfoVo through the base
 * manager's listener with fixed codes. setCardId creates the request on first use and must come
 * before requestCard, since nothing else creates the request.
 */
package com.app.net.manager.team;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.team.TeamCardReq;
import com.app.net.res.ResultObject;
import com.app.net.res.team.TeamInfoVo;

import retrofit2.Response;

public class TeamCardManager extends BaseManager {
    public static final int PRIMARY_CODE = 42214;
    public static final int SECONDARY_CODE = 71215;
    /**
     * Reused across calls; each setCardId replaces only the id.
     */
    private TeamCardReq teamCardReq;


    public TeamCardManager(RequestBack back) {
        super(back);
    }

    public void setCardId(String id) {
        if (teamCardReq == null) {
            teamCardReq = new TeamCardReq();
        }
        teamCardReq.id = id;
    }

    public void requestCard() {
        NetSource.getRetrofit().create(ApiTeam.class)
                .postTeamCard(getHeaders(teamCardReq), teamCardReq)
                .enqueue(new DataManagerListener<ResultObject<TeamInfoVo>>(teamCardReq) {
                    @Override
                    public Object parseData(Response<ResultObject<TeamInfoVo>> response) {
                        // Takes a single object, not a list.
                        return response.body().getObj();
                    }

                    @Override
                    public int getPrimaryCode(int code) {
                        return PRIMARY_CODE;
                    }

                    @Override
                    public int getSecondaryCode(int code) {
                        return SECONDARY_CODE;
                    }
                });
    }
}
