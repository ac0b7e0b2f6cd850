/*
 * Request body that lists hospital areas for a gbCityCode; ApiRegistered.hospitals sends it.
 */
package com.app.net.req.register;

import com.app.net.req.BaseReq;

public class HospitalReq extends BaseReq {
	private static final long serialVersionUID = 1L;
	public String service = "nethos.book.hos.area.list";

	public String gbCityCode;
}
