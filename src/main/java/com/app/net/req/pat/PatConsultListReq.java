/*
 * Paged query for consultations, filtered by the patient's id and by lists of type values and
 * status values.
 */
package com.app.net.req.pat;

import com.app.net.req.BasePager;

import java.util.List;

public class PatConsultListReq extends BasePager {
	public String service = "nethos.consult.info.platform.list";
	public List<String> typeList;
	public List<String> statusList;
	public String patId;
}
