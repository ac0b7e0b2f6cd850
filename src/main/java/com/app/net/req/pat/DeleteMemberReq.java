/*
 * Request body that removes patients from one group, with the patient ids passed as one string.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class DeleteMemberReq extends BaseReq {

	public String service = "nethos.doc.pat.group.relation.delete";
	public String groupId;
	public String patIds;

}
