/*
 * Unread message-box count request; only the preset service string is set.
 */
package com.app.net.req.account;

import com.app.net.req.BaseReq;

public class UnReadCountReq extends BaseReq {
    public String service = "nethos.system.messagebox.noread.count";
}
