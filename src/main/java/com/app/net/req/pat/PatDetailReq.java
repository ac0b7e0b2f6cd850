/*
 * Request body for the details of the doctor-patient follow relation given by followId.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class PatDetailReq extends BaseReq {
	public String service = "nethos.follow.docpat.info";
	public String followId;
}
