/*
 * Completes the consult identified by its id.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 * 完成会诊请求类
 */
public class ConsultFinishReq extends BaseReq {
    public String service = "nethos.consult.info.complete.v2";
    public String consultId;
}
