/*
 * Request object carrying the identifiers that select one exam report's details.
 */
package com.app.net.req.report;

import com.app.net.req.BaseReq;

public class BodyReportDetailReq extends BaseReq {

    //传递的参数BAH用压缩的就诊ID
    public String BAH;
    public String TIJIANBM;

    public String service = "zheer.yygh.ApiJyjcService.ExamListDetails";//个人体检报告详情
}
