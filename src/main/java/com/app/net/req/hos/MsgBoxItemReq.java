/*
 * Request for the message box items, with no fields but service.
 */
package com.app.net.req.hos;

import com.app.net.req.BaseReq;

/**
 * 查询消息盒子各项数据
 */
public class MsgBoxItemReq extends BaseReq{
    public String service = "nethos.system.messagebox.sys.info";
}
