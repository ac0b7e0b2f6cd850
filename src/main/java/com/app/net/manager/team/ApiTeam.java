/*
 * Declares the Retrofit calls for the team screens: an article list, a team card and consult
 * service details. Each posts a request body with a header map to the same relative path "app/",
 * so only the body and response types tell them apart.
 */
package com.app.net.manager.team;

import com.app.net.req.team.TeamArtListReq;
import com.app.net.req.team.TeamCardReq;
import com.app.net.req.team.TeamServerReq;
import com.app.net.res.ResultObject;
import com.app.net.res.article.DocArticleVo;
import com.app.net.res.team.ServeBaseInfoVo;
import com.app.net.res.team.TeamInfoVo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiTeam {
    /**
     * TeamArtManager reads this wrapper as a list of DocArticleVo.
     */
    @POST("app/")
    Call<ResultObject<DocArticleVo>> postTeamArt(@HeaderMap Map<String, String> headerMap,
                                                  @Body TeamArtListReq teamArtListReq);

    @POST("app/")
    Call<ResultObject<TeamInfoVo>> postTeamCard(@HeaderMap Map<String, String> headerMap,
                                                 @Body TeamCardReq docInfoReq);

    /**
     * Returns one ServeBaseInfoVo, which the consult detail manager reads with getObj.
     */
    @POST("app/")
    Call<ResultObject<ServeBaseInfoVo>> postTeamServer(@HeaderMap Map<String, String> headerMap,
                                                       @Body TeamServerReq query);
}
