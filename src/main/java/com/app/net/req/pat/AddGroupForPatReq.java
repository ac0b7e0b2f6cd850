/*
 * Request body that moves a patient into groups, with the group ids passed as one string.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class AddGroupForPatReq extends BaseReq {

	public String service = "nethos.doc.pat.group.relation.move";
	public String patId;
	public String groupIds;

}
