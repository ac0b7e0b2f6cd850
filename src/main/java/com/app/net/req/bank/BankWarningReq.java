/*
 * Bank info fetch request; no fields beyond the preset service.
 */
package com.app.net.req.bank;

import com.app.net.req.BaseReq;

public class BankWarningReq extends BaseReq {
    public String service =  "nethos.doc.bank.get";
}
