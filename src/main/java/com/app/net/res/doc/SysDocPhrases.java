/*
 * A doctor's saved phrase entry, with creator and modifier audit fields, a display index and the
 * text. isShowDelete holds list state and sysDicId holds a default dictionary id.
 */
package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDocPhrases implements Serializable {
	public String id;
	public String creatorType;
	public String creatorId;
	public String modifierType;
	public String modifierId;
	public Date createTime;
	public Date modifyTime;
	public String enabled;
	public String showIndex;
	public String content;
	public String docId;
	public boolean isShowDelete;//是否显示删除
	public String sysDicId;//默认字典id
	
}
