/*
 * Marks the meeting identified by its id as complete.
 */
package com.app.net.req.conference;

import com.app.net.req.BaseReq;

/**
 * 完成会议
 */
public class MeetingCompleteReq extends BaseReq {
    public String service = "smarthos.meeting.complete.v2";
    public String id;
}
