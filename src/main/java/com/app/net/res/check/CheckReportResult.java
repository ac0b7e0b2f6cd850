/*
 * Maps a report header from JSON: patient identity, specimen, and the date, department and doctor
 * of each stage, with every field kept as a string.
 */
package com.app.net.res.check;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckReportResult implements Serializable {
    public String medicalCode;
    public String name;
    public String gender;
    public String age;
    public String idcard;
    public String inpatientArea;
    public String bedNo;
    public String diagnosis;
    public String specimenType;
    public String collectionDate;
    public String collectionDept;
    public String collectionDoc;
    public String billingDate;
    public String billingDept;
    public String billingDoc;
    public String examineDept;
    public String examineDate;
    public String examineDoc;
    public String inspectType;
    public String inspectDate;
    public String inspectDept;
    public String inspectDoc;
    public String recordId;
    public String sampleNum;
    public String inspectStatus;

    // 性别  1M，2F
    public String showGender() {
        String sex = "";
        // A null gender makes the string switch throw NullPointerException. F or 2 yields 女, M or
        // 1 yields 男, and any other code yields an empty string; matching is case-sensitive.
        switch (this.gender) {
            case "F":
            case "2": {
                sex = "女";
                break;
            }
            case "M":
            case "1": {
                sex = "男";
                break;
            }
        }
        return sex;
    }
}
