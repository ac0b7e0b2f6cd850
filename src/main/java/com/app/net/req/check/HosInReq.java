/*
 * Request whose service string has no default, so the caller assigns it.
 */
package com.app.net.req.check;

import com.app.net.req.BaseReq;

public class HosInReq extends BaseReq {
    public String service;
    public String idCard, acceId;
}
