/*
 * Department list for a meeting, filtered by hospital, meeting id and doctor ids.
 */
package com.app.net.req.conference;

import com.app.net.req.BaseReq;

import java.util.List;

/**
 * 部门列表
 */
public class DeptListReq extends BaseReq {
    public String service = "nethos.dept.list.for.meeting";
    public String hosId,meetingId;
    public List<String> docIdList;
}
