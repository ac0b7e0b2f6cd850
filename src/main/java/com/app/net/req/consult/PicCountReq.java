/*
 * Unread message count request; the no-argument constructor adds nothing beyond the field
 * initialiser.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 * 获取消息未读的数量
 *
 */
public class PicCountReq extends BaseReq {
    public PicCountReq() {
    }

    public String service = "nethos.system.doc.app.index.noread.message.count";
}
