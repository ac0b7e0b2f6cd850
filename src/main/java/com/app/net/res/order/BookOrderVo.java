/*
 * Booking order extended with patient, doctor, department and hospital details for display.
 */
package com.app.net.res.order;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookOrderVo extends BookOrder {

    public String patientCardNo;//成功有值，用来在医院就诊时候找得到号  相当于兼容病历
    public String patientSex;
    public String patientMobile;
    public String patientName;
    public String docTitle;
    public String hosName;
    public String deptName;
    public String docName;

    /**
     * Null-safe title getter: null and empty docTitle both become "", so callers can concatenate
     * without a null check.
     */
    public String getDocTitle(){
        if(!TextUtils.isEmpty(docTitle)){
            return docTitle;
        }else{
            return "";
        }
    }
}
