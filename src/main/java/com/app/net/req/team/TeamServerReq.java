package com.app.net.req.team;

import com.app.net.req.BaseReq;

/**
 * 团队服务详情: a team's serve, for one consult (TeamConsultServeDetailManager sets the service).
 */
public class TeamServerReq extends BaseReq {
    public String id;
    public String consultId;
}
