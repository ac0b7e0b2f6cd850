/*
 * Request body that adds a medical history record for a patient, holding the record's time, its
 * text and a list of attachment ids.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

import java.util.List;

public class AddRecordReq extends BaseReq {

	public String service = "nethos.pat.medicalhistroy.add";
	public String patId;
	public long medicalTime;
	public String medicalContent;
	public List<String> attaIdList;

}
