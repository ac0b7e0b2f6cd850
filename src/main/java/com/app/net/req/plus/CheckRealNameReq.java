/*
 * Request body that checks real-name status for a patient and compatId pair.
 */
package com.app.net.req.plus;

import com.app.net.req.BaseReq;

public class CheckRealNameReq extends BaseReq {
	public String service = "nethos.pat.check.realname";
	public String patId;
	public String compatId;
}
