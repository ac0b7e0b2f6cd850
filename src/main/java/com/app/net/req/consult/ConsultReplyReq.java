/*
 * Consult reply carrying text, a message type that selects a common or prompt message, and a list
 * of attachment ids.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

import java.util.List;

/**
 * 会诊回复发送消息
 */
public class ConsultReplyReq extends BaseReq {
    public String service = "nethos.consult.info.reply";
    public String consultId,replyContent,msgType;//msgType 普通用COMMON(发送某些固定跟组专家相关的信息用PROMPT)
    public List<String> attaIdList;
}
