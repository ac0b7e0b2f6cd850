/*
 * Password check request, sent as the only field besides the service.
 */
package com.app.net.req.bank;

import com.app.net.req.BaseReq;

public class BankPasswordReq extends BaseReq {
    public String service = "nethos.doc.check.password";
    public String docPassword;
}
