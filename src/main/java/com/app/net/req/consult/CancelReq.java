/*
 * Cancel request whose service has no default and must be assigned.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 * 取消申请
 */
public class CancelReq extends BaseReq {
    public String service;
    public String consultId,disagreeReason;
}
