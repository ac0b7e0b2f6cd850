/*
 * Request body that books an appointment by numeric book number and booking hospital ids for a
 * patient and compatId.
 */
package com.app.net.req.plus;

import com.app.net.req.BaseReq;

public class PlusComfirmReq extends BaseReq {
	public String service = "nethos.book.order.appointment";
	public Integer bookNumId;
	public Integer bookHosId;
	public String patId;
	public String compatId;

}
