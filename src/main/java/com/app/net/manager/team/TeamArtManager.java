/*
 * Pages through a team's article list, filtered by team id and title, using BasePageManager with
 * the list request itself as the pager. init creates that request, setQuery fills it, and loadData
 * posts it and passes the returned list to the base listener. setQuery dereferences pager, so init
 * must have run before it.
 */
package com.app.net.manager.team;

import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.base.BasePageManager;
import com.app.net.req.team.TeamArtListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.article.DocArticleVo;

import retrofit2.Response;

public class TeamArtManager extends BasePageManager<TeamArtListReq> {
    public static final int PRIMARY_CODE = 58784;
    public static final int SECONDARY_CODE = 87877;

    public TeamArtManager(RequestBack back) {
        super(back);
    }

    @Override
    public void init() {
        // Each call replaces the pager with a fresh request, which drops any earlier team id and
        // title.
        pager = new TeamArtListReq();

    }

    public void setQuery(String teamId, String title) {
        pager.teamId = teamId;
        pager.title = title;
    }

    @Override
    public void loadData() {
        NetSource.getRetrofit().create(ApiTeam.class)
                .postTeamArt(getHeaders(pager), pager)
                .enqueue(new DataManagerListener<ResultObject<DocArticleVo>>(pager) {
                    @Override
                    public Object parseData(Response<ResultObject<DocArticleVo>> response) {
                        // Takes the whole page as a list of DocArticleVo.
                        return response.body().getList();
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
