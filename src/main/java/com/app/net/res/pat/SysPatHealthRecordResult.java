package com.app.net.res.pat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * @description: 患者健康档案
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysPatHealthRecordResult implements Serializable {

    /**
     * 健康档案编号
     */
    public String recordId;

    /**
     * 用户编号
     */
    public String patId;

    /**
     * 现病史
     */
    public String presentingComplaint;

    /**
     * 过往史
     */
    public String pastHistory;
    /**
     * 过敏史
     */
    public String allergyHistory;

    /**
     * 家族病史
     */
    public String familyHistory;
}
