/*
 * Request body for the medical profile details of the patient given by patId.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class PatMedicalReq extends BaseReq {
	public String service = "nethos.pat.medicalinfo.details";

	public String patId;

}
