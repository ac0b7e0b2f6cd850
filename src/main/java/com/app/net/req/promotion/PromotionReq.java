/*
 * Request body carrying a code; service has no default here, so it stays null until a caller
 * assigns it.
 */
package com.app.net.req.promotion;

import com.app.net.req.BaseReq;

public class PromotionReq extends BaseReq {

	public String service;

	public String code;
}
