/*
 * Paged request for the message detail list of the follow relation given by followId.
 */
package com.app.net.req.pat;

import com.app.net.req.BasePager;

public class MessageDetailReq extends BasePager {
	public String service = "nethos.follow.message.detail.list.v2";
	public String followId;
}
