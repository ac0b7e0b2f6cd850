/*
 * Serializable JSON-mapped pair of a code and a qrcodeId; unknown keys ignored.
 */
package com.app.net.res.promotion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PromoteCode implements Serializable {

	public String code;
	public String qrcodeId;
}
