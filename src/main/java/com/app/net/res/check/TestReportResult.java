/*
 * Holds one lab test report read from JSON, with unknown keys ignored, and turns the patient's sex
 * and age values into the text shown on screen.
 */
package com.app.net.res.check;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 检验报告: one report of the list (TestReportManager) and of its detail screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestReportResult implements Serializable {
    public String checkName, checkNo, checkTime, checkResult, checkDetail;
    public String patName, patSex, patAge;
    public String sendDoc, sendTime, examineDoc;
    public String medicalRecord;
    public boolean hasImage;

    // 性别  1M，2F
    public String showGender() {
        // Letter and digit codes are both accepted: "F" or "2" gives 女, "M" or "1" gives 男, and
        // null or any other value gives "".
        if ("F".equals(patSex) || "2".equals(patSex))
            return "女";
        if ("M".equals(patSex) || "1".equals(patSex))
            return "男";
        return "";
    }

    public String returnAge() {
        // An age of "35" shows as "35岁"; null or empty gives "".
        return TextUtils.isEmpty(patAge) ? "" : patAge + "岁";
    }
}
