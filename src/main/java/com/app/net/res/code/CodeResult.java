/*
 * Maps a JSON object holding a value and a numeric id string.
 */
package com.app.net.res.code;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CodeResult {
	public String value;
	public String numId;
}
