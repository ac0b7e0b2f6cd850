/*
 * Request body that edits the medical history record given by medicalId, with the same time,
 * content and attachment fields as AddRecordReq plus a userId.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

import java.util.List;

public class ModifyRecordReq extends BaseReq {

	public String service = "nethos.pat.medicalhistroy.modify";
	public String medicalId;
	public String userId;
	public long medicalTime;
	public String medicalContent;
	public List<String> attaIdList;

}
