/*
 * Request body that deletes the medical history record identified by medicalId.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class DeteleRecordReq extends BaseReq {

	public String service = "nethos.pat.medicalhistroy.delete";
	public String medicalId;

}
