/*
 * Request that invites a person or the system to a consultation's video, with inviteeType as a
 * string code.
 */
package com.app.net.req.meet;

import com.app.net.req.BaseReq;

public class MeetConsultInviteReq extends BaseReq {
    /**
     * 会诊id
     */
    public String consultId;
    /**
     * 邀请人或者系统
     */
    public String inviteeId;
    /**
     * 1代表系统0代表人
     */
    public String inviteeType;
    public String service = "nethos.consult.group.invitevideo";
}
