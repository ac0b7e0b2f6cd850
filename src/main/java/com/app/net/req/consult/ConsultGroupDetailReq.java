/*
 * Collaboration detail request for the single collaboration id it carries.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 * 协作申请详情
 */
public class ConsultGroupDetailReq extends BaseReq {
    public String service = "nethos.consult.group.detail";
    public String consultId;//协作单ID
}
