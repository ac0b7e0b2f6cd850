/*
 * Response carrying a single Integer obj beside BaseResult's fields.
 */
package com.app.net.res.pay;

import com.app.net.res.BaseResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayDocMoney extends BaseResult {

	public Integer obj;

}
