/*
 * Paged request for the list of payment earnings, with no filter fields.
 */
package com.app.net.req.pay;

import com.app.net.req.BasePager;

public class PayListReq extends BasePager {
	public String service = "nethos.pay.makemoney.list";
}
