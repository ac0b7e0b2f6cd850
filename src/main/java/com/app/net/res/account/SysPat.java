/*
 * Patient record mapped from JSON; getters turn missing or coded values into display text and pick
 * the shared patient id, preferring the nested common record.
 */
package com.app.net.res.account;

import android.text.TextUtils;

import com.app.net.res.pat.SysCommonPat;
import com.app.utiles.time.CalendarUtile;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.gj.doctor.R;

import java.io.Serializable;
import java.util.Date;

/**
 * 我的就诊人信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysPat implements Serializable {
    public String compatId, patName, patPassword, patIdcard, patAvatar, illNumber,
            patAreacode, patAreaname, patId, patMobile, age, patGender,groupName;
    public Integer patStatus;//就诊人身份
    public Date patBirthday, createTime, modifyTime;

    public SysCommonPat sysCommonPat;

    public String getIllNumber() {
        // Null or empty returns a fixed placeholder.
        if (TextUtils.isEmpty(illNumber)) {
            return "暂未绑定病案号";
        } else {
            return illNumber;
        }
    }

    public String getPatIdcard() {
        if (TextUtils.isEmpty(patIdcard)) {
            return "";
        } else {
            return patIdcard;
        }
    }

    public String getSex() {
        String sex = "未知";
        // Codes other than M or F, including null, keep the unknown label.
        if ("M".equals(patGender)) {
            sex = "男";
        }
        if ("F".equals(patGender)) {
            sex = "女";
        }
        return sex;
    }

    public int getSexIcon() {
        // Only F picks the woman avatar; any other code, including null, gets the man avatar.
        if ("F".equals(patGender)) {
            return R.mipmap.default_head_pat_woman;
        }
        return R.mipmap.default_head_pat_man;
    }


    /**
     * @return 获取年龄
     */
    public String getAge() {
        // A server-given age string wins; otherwise it is computed from the birthday, and no
        // birthday yields "0".
        if (!TextUtils.isEmpty(age)) {
            return age;
        }
        if (patBirthday == null) {
            return "0";
        } else {
            return CalendarUtile.getAge(patBirthday) + "";
        }
    }

    //公共处ID
    public String getComPatId(){
        // The nested common record, when present, overrides the top-level compatId.
        if (sysCommonPat==null){
            return compatId;
        }else {
            return sysCommonPat.compatId;
        }
    }
}
