package com.app.net.req.conference;

import com.app.net.req.BaseReq;

/**
 * 进入会议
 * 核对密码正确之后：    1,预约状态  进入会议       2,进行中 进入会议
 */
public class IntoMeetingReq extends BaseReq {
    /**
     * The password is sent again alongside the meeting id.
     */
    public String service = "smarthos.meeting.intomeeting.v2";
    public String id,meetingPassword;//    id:会议ID  meetingPassword :会议密码
}
