/*
 * Paged meeting list filtered by a search string, an id and a list of status values.
 */
package com.app.net.req.conference;

import com.app.net.req.BasePager;

import java.util.List;

/**
 * 分页查询会议列表
 */
public class MeetingListReq extends BasePager {
    public String service = "smarthos.meeting.list.for.page";
    public String searchString,id;
    public List<String> statusList;
}
