/*
 * Request body holding an id and a push status flag; unlike most requests here it declares no
 * service field.
 */
package com.app.net.req.push;

import com.app.net.req.BaseReq;

public class PushReq extends BaseReq {

	public String id;
	public boolean pushStatus;

}
