/*
 * Plain fee record linking a requesting hospital and an accepting hospital, read from JSON with
 * unknown properties ignored and with no behaviour of its own.
 */
package com.app.net.res.consult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 会诊费用
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultGroupFee implements Serializable {

    public String feeId;

    public Double consultFee;

    public String initHosId;

    public String acceptHosId;

    public Date createTime;

    public Date modifyDate;

    public String creator;

    public String modifier;

    public boolean enable;


}
