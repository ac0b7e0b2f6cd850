/*
 * Request body that updates a patient's medical profile: allergy history, family history, past
 * history and presenting complaint.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class PatMedicalModifyReq extends BaseReq {
	public String service = "nethos.pat.medicalinfo.modify";
	public String patId;
	public String allergyHistory;
	public String familyHistory;
	public String pastHistory;
	public String presentingComplaint;
}
