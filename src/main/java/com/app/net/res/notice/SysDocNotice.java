/*
 * Jackson-mapped doctor notice with its active time window and its enabled, push and expired
 * flags.
 */
package com.app.net.res.notice;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDocNotice implements Serializable {

	public String id;//主键id
	public String docId;//医生id
	public String noticeContent;//公告内容
	public Boolean enabled;//是否启用 0禁用 1启用
	public Date createTime;//创建时间
	public String creator;//创建人
	public Date modifyTime;//修改时间
	public String modifier;//修改人
	public Date startTime;//开始时间
	public Date endTime;//结束时间
	public Boolean isPush;
	public Boolean expired;//是否过期
	/**
	 * Returns the notice as a single line: null or empty content gives "", and each newline
	 * becomes a space, so "a\nb" shows as "a b".
	 */
	public String getNotice(){
		if(TextUtils.isEmpty(noticeContent)){
			return "";
		}
		return noticeContent.replace('\n',' ');
	}

}
