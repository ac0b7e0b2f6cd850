/*
 * Paged request for the medical history records of the patient given by patId.
 */
package com.app.net.req.pat;

import com.app.net.req.BasePager;

public class PatMedicalhistroyReq extends BasePager {

	public String service = "nethos.pat.medicalhistroy.list";
	public String patId;

}
