/*
 * Serializable JSON-mapped invitation record whose getters mask the invited user's name and mobile
 * and format the promotion time for display.
 */
package com.app.net.res.promotion;

import android.text.TextUtils;

import com.app.utiles.time.DateUtile;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PromoteRecordVo implements Serializable {

	public String id;
	public String creatorId;
	public String creatorType;
	public Date createTime;
	public String modifierId;

	public String modifierType;
	public Date modifyTime;
	public Boolean enabled;
	public String code;// 邀请码
	public String codeType;
	public String promotedUserId;// 被邀请人id

	public String promotedUserType;
	public String promotedName;
	public String promotedMobile;
	public String promotedServiceType;
	public Date promotedTime;

	public Date promotedDate;
	public String remark;
	public String recordDate;
	public String count;

	public List<String> list;

	/**
	 * Keeps only the first character, so "ABC" becomes "A**"; null or empty gives an empty string.
	 */
	public String getPromotedName() {
		if (TextUtils.isEmpty(promotedName))
			return "";
		return promotedName.substring(0, 1) + "**";
	}

	/**
	 * Keeps indexes 0 to 2 and everything from index 7 on, so "12345678901" becomes "123****8901".
	 */
	public String getPromotedMobile() {
		if (TextUtils.isEmpty(promotedMobile))
			return "";
		// 隐藏第4到第7位数字
		return promotedMobile.substring(0, 3) + "****"
				+ promotedMobile.substring(7);
	}

	/**
	 * Formats promotedTime rather than promotedDate; null gives an empty string.
	 */
	public String getTime() {
		if (promotedTime == null)
			return "";
		return DateUtile.formatDate(promotedTime, DateUtile.PROMOTE_TIME_FORMAT);
	}
}
