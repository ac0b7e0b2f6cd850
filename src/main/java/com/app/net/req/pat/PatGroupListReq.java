/*
 * Request body for listing patient groups, where the isGroupMember flag goes along with the query.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class PatGroupListReq extends BaseReq {

	public String service = "nethos.doc.pat.group.list";
	public boolean isGroupMember;

}
