/*
 * Record with short coded field names read from JSON, providing an age and a gender value for
 * display.
 */
package com.app.net.res.pat;

import android.text.TextUtils;

import com.app.utiles.time.CalendarUtile;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZheErBean implements Serializable {

    public String ybklx;
    public String ybkh;
    public String ybkjy;
    public int sdsj;
    public String sfrz;
    public String xyd;
    public String zjhm;
    public String yzbm;
    public String yhxb;
    public String bind;
    public String yhxm;
    public String yhid;
    public String lxdz;
    public String lxdh;
    public String zcly;
    public String jzkh;
    public String zjlx;
    public String zcsj;
    public String yhzt;
    public String sjhm;
    public String szmm;

    /**
     * Returns the string 0 when zjhm is empty; otherwise the age is whatever
     * CalendarUtile.getAgeByIdCard computes from zjhm.
     */
    public String getAge() {
        if (TextUtils.isEmpty(zjhm)) {
            return "0";
        }
        return CalendarUtile.getAgeByIdCard(zjhm);
    }

    public String getGender() {
        // A null or empty yhxb gives the unknown-gender label; any other value is returned as it
        // is.
        return TextUtils.isEmpty(yhxb) ? "未知" : yhxb;
    }
}
