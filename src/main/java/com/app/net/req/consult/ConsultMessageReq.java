/*
 * Paged consult message list filtered by consult id and message level.
 */
package com.app.net.req.consult;

import com.app.net.req.BasePager;

/**
 * 查看会诊消息
 */
public class ConsultMessageReq extends BasePager {
    public String service = "nethos.consult.message.list";
    public String consultId,msgLevel;
}
