package com.app.net.req.report;

import com.app.net.req.BaseReq;

/**
 * 活检结果: by the endoscope report's 登记号.
 */
public class AliveCheckListReq extends BaseReq {
    public String DJH;
    public String service = "zheer.yygh.ApiJyjcService.aliveCheckList";
}
