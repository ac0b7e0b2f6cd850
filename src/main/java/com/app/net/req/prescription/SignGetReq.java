/*
 * Request body that fetches the doctor's electronic signature, with no fields beyond its service
 * name.
 */
package com.app.net.req.prescription;

import com.app.net.req.BaseReq;

public class SignGetReq extends BaseReq {

	public String service = "nethos.sysdoc.electronic.signature.get";
	
}
