/*
 * Paged request for the list of last messages; it adds no filter fields to BasePager.
 */
package com.app.net.req.pat;

import com.app.net.req.BasePager;

public class LastChatListReq extends BasePager {
	public String service = "nethos.follow.message.last.list";
}
