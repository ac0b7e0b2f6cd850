/*
 * Request body for the doctor index call; it adds only its service name to BaseReq.
 */
package com.app.net.req.other;

import com.app.net.req.BaseReq;

public class AdReq extends BaseReq {
	
	public String service = "nethos.system.app.doc.index";
}
