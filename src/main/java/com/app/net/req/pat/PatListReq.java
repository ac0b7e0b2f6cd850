/*
 * Filters for listing followed patients by display name, VIP value and gender; here patVip is a
 * String, unlike the Boolean in ChangePatReq.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class PatListReq extends BaseReq {

	public String service = "nethos.follow.docpat.list";
	public String patDisplayname;
	public String patVip;
	public String gender;
}
