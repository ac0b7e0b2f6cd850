/*
 * Inspection report list for an id card within a start and end date range.
 */
package com.app.net.req.check;

import com.app.net.req.BaseReq;

/**
 * 检查报告列表类
 */
public class CheckReportReq extends BaseReq {
    public String service = "nethos.book.inspect.list.doc";
    public String startDate,endDate;
    public String idCard;
}
