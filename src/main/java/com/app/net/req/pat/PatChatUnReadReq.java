/*
 * Request body for the count of unread follow messages, with no fields beyond its service name.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class PatChatUnReadReq extends BaseReq {
	public String service = "nethos.follow.message.noread.count";
}
