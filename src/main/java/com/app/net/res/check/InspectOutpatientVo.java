/*
 * Wraps a lab query response: a list of result rows, a single result row, and the patient's name,
 * sex and age.
 */
package com.app.net.res.check;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InspectOutpatientVo implements Serializable {
    // 检验项目结果列表
    public List<Emr3VGpBrjyjgcx> list;
    // 检验项目结果
    public Emr3VGpBrjyjgcx obj;

    public String patientName, patientSex;
    public Integer patientAge;
}
