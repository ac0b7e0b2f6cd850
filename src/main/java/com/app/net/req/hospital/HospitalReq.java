/*
 * Request for the hospital list, with no fields but service.
 */
package com.app.net.req.hospital;

import com.app.net.req.BaseReq;

/**
 * 查询医院
 */
public class HospitalReq extends BaseReq{
    public String service = "nethos.hos.list";
}
