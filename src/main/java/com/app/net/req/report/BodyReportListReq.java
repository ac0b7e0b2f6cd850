/*
 * Paged request listing exam reports, filtered by patient ids and a date range.
 */
package com.app.net.req.report;

import com.app.net.req.BasePager;

public class BodyReportListReq extends BasePager {
    public String service = "zheer.yygh.ApiJyjcService.docExamList";//体检列表

    public String patId,compatId,STARTDATE,ENDDATE,BAH;
}
