/*
 * Meeting creation request: name, content, password, expected time, start time as a long, attendee
 * count, and lists of attachment ids and attendees.
 */
package com.app.net.req.conference;

import com.app.net.req.BaseReq;

import java.util.List;

/**
 * 预约会议
 */
public class BookConferenceReq extends BaseReq {
    public String service = "smarthos.meeting.create";
    public String id, meetingName, meetingContent, meetingPassword, expectedTime;
    public long planStartTime;
    public int planAttendNumber;
    public List<String> attaIdList,attendeeList;//参会人员为字符串集合
}
