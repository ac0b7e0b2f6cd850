/*
 * Request body that lists the compat authorizations held for the patient given by patId.
 */
package com.app.net.req.plus;

import com.app.net.req.BaseReq;

public class AuthorListReq extends BaseReq {
	public String service = "nethos.pat.compat.authorization.list";
	public String patId;
}
