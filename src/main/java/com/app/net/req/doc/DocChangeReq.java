/*
 * Request to modify a doctor binding type, tied to a message by messageId.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class DocChangeReq extends BaseReq{
    public String messageId;//消息的Id
    public String applyType;//0系统会诊1患者换医生
    public String service = "smarthos.demonstrationward.doc.binding.type.modify";
}
