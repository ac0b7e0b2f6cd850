/*
 * Assessment of an assistance-team application, keyed by consult id.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 *  主治团队评估辅助团队申请单
 */
public class ConsultTestReq extends BaseReq {
    public String service = "nethos.consult.group.ass.audit";
    public String consultId;
}
