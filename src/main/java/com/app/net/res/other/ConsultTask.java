/*
 * Holds one consultation task as read from JSON, with unknown properties ignored; it is
 * Serializable so it can be passed whole between screens or stored.
 */
package com.app.net.res.other;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultTask implements Serializable {

    /**
     * 会话组名称（咨询人员称呼）
     */
    public String consulterName;

    /**
     * 医生姓名
     */
    public String createrName;

    public String consultContent;

    public String consultId;

    public int consultStatus;

    /**
     * 咨询时间
     */
    public Date createTime;

    public String consultType;

    public String consultTypeName;

    /**
     * consulterAge is a boxed Integer and stays null when absent, while the primitive
     * consultStatus falls back to 0.
     */
    public Integer consulterAge;

    public String consulterGender;
}
