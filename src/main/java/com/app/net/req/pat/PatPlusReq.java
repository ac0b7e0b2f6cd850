/*
 * Request body that adds an appointment for a patient, holding the arrangement date, an am/pm
 * value, the hospital and department names and a remark.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

import java.util.Date;

public class PatPlusReq extends BaseReq {
	public String service = "smarthos.appiontment.doc.add";

	public String patId;

	public Date arrangeTime;

	public String arrangeAmpm;

	public String hosName;

	public String deptName;

	public String remark;

}
