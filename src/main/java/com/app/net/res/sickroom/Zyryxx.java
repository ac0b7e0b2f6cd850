/*
 * Holds one inpatient record as parsed by Jackson, which skips unknown JSON keys. A record can
 * also carry a nested list of further records of the same type. Besides plain field access, it has
 * one helper that gives a default when the sex value is empty.
 */
package com.app.net.res.sickroom;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Zyryxx implements Serializable {

    /**
     * Nested records of this same type, so callers may have to walk more than one level.
     */
    public List<Zyryxx> zyryxxes;

    public String address;

    public String arrearageamount;//	欠费金额

    /*床位ID*/
    public String bedid;

    public String medcardno;     //	就诊卡号

    /*病案号*/
    public String binganh;

    public String begintime;		//入院时间

    public String patientname;
    public String payamount;
    public String endtime;
    public String totalamount;//总费用

    /*病区编号*/
    public String wardCode;

    /*主治医生姓名*/
    public String zhuzhiyisheng;

    public String medcardtype;  //就诊卡类型

    public String idcard;//身份证

    public String wardname; //病区名称

    public int patientAge;

    public String patientsex;

    public String patientcode;

    public String deptname;

    public String deptcode;

    public String inhospitalstatus;//	入院状态

    public String inhospitalrecordnumber;//	入院记录号

    public String idcardtype;// 身份证类型

    /**
     * Returns the stored sex text, or the fixed "男" when the field is null or empty, so the result
     * is never empty.
     */
    public String getPatSex() {

        if (TextUtils.isEmpty(patientsex)) {
            return "男";
        }
        return patientsex;
    }

}
