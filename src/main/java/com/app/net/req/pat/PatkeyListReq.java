/*
 * Request body that searches booking patients by a keywords string.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class PatkeyListReq extends BaseReq {

	public String service = "nethos.book.patient.list";
	public String keywords;
}
