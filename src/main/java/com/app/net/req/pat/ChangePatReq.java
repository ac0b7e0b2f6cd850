/*
 * Request body that changes a follow relation's display name and VIP flag; patVip is a Boolean
 * object, so it can also be null.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class ChangePatReq extends BaseReq {
	public String service = "nethos.follow.star.modify";
	public String followId;
	public String patDisplayname;
	public Boolean patVip;
}
