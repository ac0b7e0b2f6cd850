/*
 * Extends a department with the doctors it holds and a selection flag, as read from JSON.
 */
package com.app.net.res.conference;

import com.app.net.res.account.SysDoc;
import com.app.net.res.hospital.SysDept;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDeptVo extends SysDept implements Serializable {

  public List<SysDoc> sysDocList;
  public boolean isSelected;

}
