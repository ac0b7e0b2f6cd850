/*
 * Holds one patient record read from JSON, with unknown properties ignored. Its getters turn raw
 * codes into display text: birthplace name, phone fallback, masked ID number, gender label and
 * patient number. Every getter only reads fields and changes nothing.
 */
package com.app.net.res.check;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookEmrPatient implements Serializable {

    public String name;
    public String patCardNo;
    //性别 M 男；F 女
    public String sex;
    //身份证号
    public String idCardNo;
    public int age;
    //出生地
    public String birthPlace;
    //民族
    public String folk;
    public String email;
    public String phone;
    //职业
    public String occupation;
    //是否已婚
    public String isMarry;
    //现居住地址
    public String address;
    //门诊号
    public String accessPatId;

    public String complaint;
    //入院时间
    public Date admissionDate;

    /**
     * 获得出生地名称
     *
     * @return 未知/长兴县
     */
    public String getBirthPlace() {
        // Only the exact code CX maps to a place name; null or any other code gives 未知.
        if (birthPlace != null && birthPlace.equals("CX")) {
            return "长兴县";
        }
        return "未知";
    }

    public String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            return "未知";
        }
        return phone;
    }

    public String getIdCardNo() {
        if (!TextUtils.isEmpty(idCardNo)) {
            StringBuilder sb = new StringBuilder(idCardNo);
            // Keeps the first 7 and last 4 characters and puts 8 asterisks between them, so an
            // 18-character ID becomes 19 characters. The ID needs at least 11 characters so that
            // the end index is not below 7.
            sb.replace(7, idCardNo.length() - 4, "********");
            return sb.toString();
        } else {
            return "";
        }
    }

    public String getSearchId() {
        if (!TextUtils.isEmpty(idCardNo)) {
            return idCardNo;
        }
        return patCardNo;
    }

    public String getGender() {
        String strSex = "男";

        if (TextUtils.isEmpty(sex)) {
            strSex = "男";
        } else {
            if (sex.equalsIgnoreCase("F")) {
                strSex = "女";
            } else {
                strSex = "男";
            }
        }

        return strSex;
    }

    /**
     * 获取门诊号/住院号
     */
    public String getPatientNo() {
        if (TextUtils.isEmpty(patCardNo)) {
            return "";

        }
        // Example: "123,456" gives "123", while "123," splits into one part and comes back whole.
        String[] pats = patCardNo.split(",");

        if (pats != null && pats.length >= 2) {
            return pats[0];
        }
        return patCardNo;
    }

}
