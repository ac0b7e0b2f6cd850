/*
 * Paged request asking for a consult to be completed, with the reason text in one free-form field.
 */
package com.app.net.req.consult;

import com.app.net.req.BasePager;

/**
 *  完善备注待完善
 */
public class ConsultRemarkReq extends BasePager {
    public String service = "nethos.consult.info.askperfect";
    public String consultId,perfectReason;//perfectReason:由于待完善的字段不确定，所以用一个字段代替
}
