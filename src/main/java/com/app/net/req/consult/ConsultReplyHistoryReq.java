/*
 * Paged reply-message history for a single consult id.
 */
package com.app.net.req.consult;

import com.app.net.req.BasePager;

/**
 * 查看回复消息接口
 */
public class ConsultReplyHistoryReq extends BasePager {
    public String service = "nethos.consult.message.list";
    public String consultId;
}
