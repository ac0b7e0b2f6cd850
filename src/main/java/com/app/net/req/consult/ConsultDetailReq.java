/*
 * Fetches consult details for one consult id.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 * 获取会诊详情
 */
public class ConsultDetailReq extends BaseReq {
    public String service = "nethos.consult.info.detail";
    public String consultId;
}
