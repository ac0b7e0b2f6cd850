/*
 * Request body that lists the booking doctor entries for the doctor given by docId.
 */
package com.app.net.req.plus;

import com.app.net.req.BaseReq;

public class BookDocReq extends BaseReq {
	public String service = "nethos.sys.sysbookdoc.list";

	public String docId;
}
