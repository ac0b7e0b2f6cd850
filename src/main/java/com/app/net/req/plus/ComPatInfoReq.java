/*
 * Request body for the compat patient info given by compatId.
 */
package com.app.net.req.plus;

import com.app.net.req.BaseReq;

public class ComPatInfoReq extends BaseReq {
	public String service = "nethos.pat.compat.info";
	public String compatId;
}
