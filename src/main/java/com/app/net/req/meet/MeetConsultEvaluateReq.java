/*
 * Request that rates a consultation, passing its score as a string in systemScore.
 */
package com.app.net.req.meet;

import com.app.net.req.BaseReq;

/**
 * 会诊评价
 */
public class MeetConsultEvaluateReq extends BaseReq{
    public String consultId;
    /**
     * 评分
     */
    public String systemScore;
    public String service = "nethos.consult.group.comment";
}
