/*
 * Request for endoscope report lists; every filter, dates included, is held as a plain string.
 */
package com.app.net.req.report;

import com.app.net.req.BaseReq;

public class EndoscopeReportReq extends BaseReq {
    public String BAH, BGZT, NHECK_TYPE,SQKS,
            compatId,NAME,IDCARD,PHONENUM,
            CJRQ,BGRQ,YYRQ,YQBS,JCZT,
            patId;

    public String service = "zheer.yygh.ApiJyjcService.docCheckList";//内镜报告

}
