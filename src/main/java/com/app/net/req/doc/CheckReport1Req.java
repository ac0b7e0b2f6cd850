/*
 * Request for a check report list, with five plain string fields for the lookup and a fixed
 * operation name in service.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

/**
 * 检查报告
 */
public class CheckReport1Req extends BaseReq {

    public String orgid;
    public String idcard;
    public String inpatientno;
    public String medrecno;
    public String stayinsu;
    public String service = "zheer.yygh.ApiPacsService.pascList";
}
