/*
 * Maps one lab test result row from JSON, with getters that turn a missing reference range or unit
 * into empty text for display.
 */
package com.app.net.res.check;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Emr3VGpBrjyjgcx implements Serializable {

  public String aId;
  // 科室  部门名称  申请科室（医嘱项目）
  public String applicationName;
  // 项目  项目名称
  public String itemName;
  // 结果  检验值
  public String value ;
  // 标识  标识
  public String indicator;
  // 单位  单位
  public String unit;
  public String type;
  public String sheetName;
  public String sheetId;
  // 检验日期  时间
  public String sheetTime;
  // 状态
  public String status;

  public String valueRange ;

  public String verifyDocName;
  public String inspectionPersonnel;
  public String accessPatId;
  public String sample;
  public String valueMin;
  public String valueMax;

  public Emr3VGpBrjyjgcx() {
  }

  public String getValueRange() {
    // Null gives an empty string, but an empty valueRange still gets the label, producing 参考值 with
    // a trailing space.
    if (valueRange == null) {
      return "";
    }

    return "参考值 " + valueRange;
  }

  public String getUnit() {
    // Only null is replaced; an empty unit passes through unchanged.
    if (unit == null) {
      return "";
    }
    return unit;
  }

}
