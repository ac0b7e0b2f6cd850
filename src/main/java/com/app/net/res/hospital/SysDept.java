/*
 * Jackson-mapped department record tied to its hospital through hosId; unknown JSON fields are
 * skipped and the object can be Java-serialized.
 */
package com.app.net.res.hospital;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDept implements Serializable {

	public String deptId;//部门标识
	public String gbDeptCode;//平台科室id
	public String deptName;//部门名称
	public String hosId;//医院标识
	public String deptContent;//部门描述
	public Boolean enable;//是否启用
	public Date createTime;//创建时间
	public Date modifyTime;//修改时间
}
