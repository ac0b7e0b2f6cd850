/*
 * Request body for a patient's medical record lookup, keyed by acceId and the patient's idCard.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class PatInspectionReq extends BaseReq {

	public String service = "nethos.book.emr.patient";
	public String acceId;
	public String idCard;
}
