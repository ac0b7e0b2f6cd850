/*
 * Request body that adds patients to one group, with the patient ids passed as one string.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class AddMemberToGroupReq extends BaseReq {

	public String service = "nethos.doc.pat.group.relation.add";
	public String groupId;
	public String patIds;

}
