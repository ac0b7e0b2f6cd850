/*
 * Withdraws the consult message identified by its message id.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 * 全部消息撤回请求类
 */
public class ConsultMsgReBackReq extends BaseReq {
    public String service = "nethos.consult.message.withdraw";
    public String messageId;
}
