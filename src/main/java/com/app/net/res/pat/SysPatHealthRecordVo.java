/*
 * Wraps one SysPatHealthRecordResult together with a userName string, both read from JSON.
 */
package com.app.net.res.pat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * @description: 患者健康档案
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysPatHealthRecordVo implements Serializable {

    public SysPatHealthRecordResult sysPatHealthRecord;
    public String userName;

}
