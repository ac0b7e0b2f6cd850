/*
 * Request body that checks whether an appointment binding exists for a patient and compatId pair.
 */
package com.app.net.req.plus;

import com.app.net.req.BaseReq;

public class CheckBindReq extends BaseReq {

	public String service = "nethos.book.check.appointment.bind";
	public String patId;
	public String compatId;
}
