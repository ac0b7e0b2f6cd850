/*
 * Request body that marks all follow messages as read, with no fields beyond its service name.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class SetAllReadReq extends BaseReq {
	public String service = "nethos.follow.message.read.allmessage";

}
