/*
 * Examination report list for an id card within a start and end date range.
 */
package com.app.net.req.check;

import com.app.net.req.BaseReq;

/**
 * 检验报告列表类
 */
public class TestReportReq extends BaseReq {
    public String service = "nethos.book.inspect.examination.doc";
    public String startDate,endDate;
    public String idCard;
}
