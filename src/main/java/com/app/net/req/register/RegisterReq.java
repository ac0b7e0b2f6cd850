/*
 * Request body that registers a doctor account, holding the name, password, id card, department
 * and hospital ids, title, mobile and licence image URL.
 */
package com.app.net.req.register;

import com.app.net.req.BaseReq;

public class RegisterReq extends BaseReq {

	public String service = "nethos.pat.register";

	public String docName;

	public String docPassword;
	
	public String docIdcard;

	public String docDeptId;

	public String docHosId;

	public String docTitle;

	public String docMobile;
	
	public String docLicenceUrl;
}
