/*
 * Request body that queries patient info by idcard, with hosid preset to a fixed default value.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class ZheErReq extends BaseReq {
	public String service = "apiPatientService.queryPatInfoListForZheer";

	public String idcard;
	public String hosid="095101";

}
