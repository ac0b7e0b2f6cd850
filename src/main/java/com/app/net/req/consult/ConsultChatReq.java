/*
 * Consult chat reply carrying consult id, text, message type and attachment id list.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

import java.util.List;

/**
 * 添加会诊聊天
 */
public class ConsultChatReq extends BaseReq {
    public String service = "nethos.consult.info.reply";
    public String consultId,replyContent,msgType;
    public List<String> attaIdList;
}
