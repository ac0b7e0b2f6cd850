/*
 * Request body that asks for a third-party authorization code for a user, given by user id, user
 * type and compatId.
 */
package com.app.net.req.prescription;

import com.app.net.req.BaseReq;

public class PrescriptionTokenReq extends BaseReq {

	public String service = "smarthos.third.authorization.code.get.v2";
	public String userId;
	public String userType;
	public String compatId;
	
}
