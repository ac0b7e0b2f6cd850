/*
 * Meeting detail request carrying the meeting id together with its password.
 */
package com.app.net.req.conference;

import com.app.net.req.BaseReq;

/**
 * 查询会议详情
 */
public class MeetingDetailReq extends BaseReq {
    public String service = "smarthos.meeting.details";
    public String id,meetingPassword;//    id:会议ID  meetingPassword :会议密码
}
