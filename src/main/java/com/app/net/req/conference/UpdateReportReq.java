/*
 * Meeting summary upload with the summary text and a list of attachment ids.
 */
package com.app.net.req.conference;

import com.app.net.req.BaseReq;

import java.util.List;

/**
 * 补充会议纪要和值上传的附件
 */
public class UpdateReportReq extends BaseReq {
    public String service = "smarthos.meeting.upload.summary";
    public String id,meetingSummary;
    public List<String> attaIdList;
}
