/*
 * Request body that adds a patient group from a group name and a groupId.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class AddPatGroupReq extends BaseReq {
	public String service = "nethos.doc.pat.group.add";
	public String groupName;
	public String groupId;
}
