/*
 * Serializable JSON-mapped record linking a bookable hospital, department and doctor by id and
 * name, with creator, modifier and enabled fields; unknown keys are ignored and it has no
 * behavior.
 */
package com.app.net.res.plus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysBookDocVo implements Serializable {

	public String id;
	public Integer bookHosId;

	public String bookHosName;
	public Integer bookDeptId;
	public String bookDeptName;
	public Integer bookDocId;
	public String docId;
	public String docName;
	public String creatorId;
	public String creatorType;
	public Date createTime;

	public String modifierId;
	public String modifierType;
	public Date modifyTime;
	public Boolean enabled;
	public String platDocId;
	public String platHosId;

}
