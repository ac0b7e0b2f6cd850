/*
 * Request body that names a patient group by groupId for listing its members.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class MemberListReq extends BaseReq {
	public String groupId;
	public String service ="";

}
