/*
 * Extends the code and qrcodeId pair with an attachment and recommender fields read from the same
 * JSON.
 */
package com.app.net.res.promotion;

import com.app.net.res.doc.SysAttachment;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PromoteCodeVO extends PromoteCode {

	public SysAttachment sysAttachment;
	public String recommenderCode;// 推荐码
	public String recommender;
}
