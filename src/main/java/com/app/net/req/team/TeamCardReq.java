package com.app.net.req.team;

import com.app.net.req.BaseReq;

/**
 * 团队名片: one team by its id.
 */
public class TeamCardReq extends BaseReq {
    public String service = "smarthos.team.info.details";
    public String id;
}
