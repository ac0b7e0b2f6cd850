/*
 * Jackson-mapped hospital record keyed by hosId, the key SysDept refers to; unknown JSON fields
 * are skipped and the object can be Java-serialized.
 */
package com.app.net.res.hospital;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysHos implements Serializable {

	public String hosId;//医院标识
	public String hosName;//医院名称
	public String areaCode;//地区代码
	public String hosPic;//医院图片
	public String hosContent;//医院描述
	public Boolean enable;//是否启用
	public Date createTime;//创建时间
	public Date modifyTime;//修改时间


}
