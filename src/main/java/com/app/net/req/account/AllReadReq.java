/*
 * Marks every message-box entry as read; carries no fields beyond the service.
 */
package com.app.net.req.account;

import com.app.net.req.BaseReq;

/**
 * 标记所有未读信息为已读
 */
public class AllReadReq extends BaseReq {
    public String service =  "nethos.system.messagebox.read.all";
}
