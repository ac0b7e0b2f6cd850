/*
 * Request body that marks the system message box entry identified by messageId as read.
 */
package com.app.net.req.other;

import com.app.net.req.BaseReq;

public class SetReadReq extends BaseReq {

	public String service = "nethos.system.messagebox.read";
	public String messageId;
}
