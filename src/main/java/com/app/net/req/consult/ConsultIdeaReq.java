/*
 * Paged request that submits the consult advice text for a consult id.
 */
package com.app.net.req.consult;

import com.app.net.req.BasePager;

/**
 * 会诊意见 修改
 */
public class ConsultIdeaReq extends BasePager {
    public String service = "nethos.consult.info.advice";
    public String consultId,consultAdvice;
}
