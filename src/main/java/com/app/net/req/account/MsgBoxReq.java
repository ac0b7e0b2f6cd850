/*
 * Paged message-box listing, filtered by read state and message type over base paging fields.
 */
package com.app.net.req.account;

import com.app.net.req.BasePager;

/**
 * 消息盒子
 */
public class MsgBoxReq extends BasePager {
    public String service =  "nethos.system.messagebox.list";
    public Boolean Isread;
    public String messageType;//信息类型:ACCOUNT:帐号相关  CONSULT:会诊相关 CONFERENCE:会议
}
