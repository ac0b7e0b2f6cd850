/*
 * Checks a meeting password against the given meeting id.
 */
package com.app.net.req.conference;

import com.app.net.req.BaseReq;

/**
 * 核对会议密码
 */
public class CheckPswMeetingReq extends BaseReq {
    public String service = "smarthos.meeting.check.meeting.pwd";
    public String id,meetingPassword;
}
