/*
 * Cancels the meeting identified by its id.
 */
package com.app.net.req.conference;

import com.app.net.req.BaseReq;

/**
 * 取消会议
 */
public class MeetingCancelReq extends BaseReq {
    public String service = "smarthos.meeting.cancel";
    public String id;
}
