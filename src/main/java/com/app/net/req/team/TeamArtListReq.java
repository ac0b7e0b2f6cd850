package com.app.net.req.team;

import com.app.net.req.BasePager;

/**
 * 团队文章列表: one page of a team's articles, optionally filtered by title.
 */
public class TeamArtListReq extends BasePager {
    public String service = "smarthos.team.article.list";
    public String teamId;
    public String title;
}
