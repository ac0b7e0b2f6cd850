/*
 * Request body that submits an electronic signature file. Jackson's NON_NULL setting leaves
 * null-valued properties out of the serialized body, so when no file is set, the file property is
 * left out.
 */
package com.app.net.req.prescription;

import com.app.net.req.BaseReq;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.File;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SignUpReq extends BaseReq {
	public String service = "nethos.sysdoc.electronic.signature.submit";
	private File file;

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}
	

}
