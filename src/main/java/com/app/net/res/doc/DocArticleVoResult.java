/*
 * Wraps an article result together with its title image attachment and its author doctor. The
 * private fields are read and written through getters and setters.
 */
package com.app.net.res.doc;

import android.text.TextUtils;

import com.app.net.res.account.SysDoc;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticleVoResult implements Serializable {
	private DocArticleResult docArticle;//文章
	private SysAttachment titlePic;//文章图片
	private SysDoc sysDoc;

	public DocArticleResult getDocArticle() {
		return docArticle;
	}
	public void setDocArticle(DocArticleResult docArticle) {
		this.docArticle = docArticle;
	}
	public SysAttachment getTitlePic() {
		return titlePic;
	}
	public void setTitlePic(SysAttachment titlePic) {
		this.titlePic = titlePic;
	}

	public SysDoc getSysDoc() {
		return sysDoc;
	}

	public void setSysDoc(SysDoc sysDoc) {
		this.sysDoc = sysDoc;
	}

	/**
	 * Both doctor getters return an empty string instead of null when sysDoc or its field is
	 * missing or empty, so views can bind the result directly.
	 */
	public String getDocName() {
		if(sysDoc==null)
			return "";
		if(TextUtils.isEmpty(sysDoc.docName))
			return "";
		return sysDoc.docName;
	}

	public String getDocAvatar() {
		if(sysDoc==null)
			return "";
		if(TextUtils.isEmpty(sysDoc.docAvatar))
			return "";
		return sysDoc.docAvatar;
	}
}
