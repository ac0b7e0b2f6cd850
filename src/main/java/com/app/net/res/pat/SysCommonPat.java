/*
 * A patient's common contact person read from JSON, with identity, contact, relationship,
 * real-name status and record numbers.
 */
package com.app.net.res.pat;

import com.app.utiles.other.IdCardUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * @description: 常用联系人
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysCommonPat implements Serializable {

    /**
     * 常用联系人ID
     */
    public String compatId;

    /**
     * 用户编号
     */
    public String patId;

    /**
     * 人员姓名
     */
    public String compatName;

    /**
     * 人员身份证
     */
    public String compatIdcard;

    public String compatGender;

    /**
     * 人员手机号
     */
    public String compatMobile;

    /**
     * 人员关系，例如父母、子女、配偶等
     */
    public String relationship;

    /*
     * 实名认证状态，FINISH：已实名；DOING：实名中，UNAUTH：未实名
     */
    public String realNameAuth;

    public String areaCode;

    /*
     * 就诊卡号
     */
    public String patientId;

    /*
     * 档号
     */
    public String compatRecord;

    /**
     * 人员年龄
     */
    public int compatAge;

    public boolean selfCompat;

    /**
     * 病历号
     */
    public String compatMedicalRecord;


    /**
     * 根据身份证获取用户性别
     *
     * @return
     */
    public String getCompatGender() {
        // Gender is always worked out from compatIdcard through IdCardUtils, so this getter never
        // returns the compatGender value that came from JSON.
        return IdCardUtils.getGenderByIdCard(compatIdcard);
    }
}
