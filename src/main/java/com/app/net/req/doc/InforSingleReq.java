/*
 * Request for one information item, chosen by typeName.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

/**
 * 咨询详情
 */
public class InforSingleReq extends BaseReq{
    public String typeName;
    public String service = "nethos.system.information.sys.single";
}
