/*
 * Grabs the consult identified by its id for the sender.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 * 发起方协助  抢单请求类
 */
public class ConsultTeamGrabReq extends BaseReq {

    public String service = "nethos.consult.info.grab";
    public String consultId;
}
