/*
 * Request body that deletes the patient group identified by groupId.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class DeletePatGroupReq extends BaseReq {
	public String service = "nethos.doc.pat.group.delete";
	public String groupId;

}
