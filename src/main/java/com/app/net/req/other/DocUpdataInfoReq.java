/*
 * Request body for fetching doctor info, with no fields beyond its service name.
 */
package com.app.net.req.other;

import com.app.net.req.BaseReq;

public class DocUpdataInfoReq extends BaseReq {
	public String service = "nethos.doc.get";
}
