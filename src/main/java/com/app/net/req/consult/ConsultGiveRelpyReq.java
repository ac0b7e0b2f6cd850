/*
 * Grants a count of extra replies, held as an int, to a consult.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 * 发起方给主治专家赠送回复条数
 */
public class ConsultGiveRelpyReq extends BaseReq {
    public String service = "nethos.consult.info.doc.give.reply";
    public int giveReplyNumber;
    public String consultId;
}
