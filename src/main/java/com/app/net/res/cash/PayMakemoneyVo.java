/*
 * Earning record extended with consultation, serve, doctor and team data and the platform,
 * hospital and doctor shares. getName builds a display name for the service.
 */
package com.app.net.res.cash;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayMakemoneyVo extends PayMakemoney implements Serializable {

    public String serveId;

    public String consultId;
    public String consultType;// 咨询类型
    public String serveName;
    public double consultFee; //服务费用
    /* 平台分成 */
    public Integer platIncome;
    /* 医院分成 */
    public Integer hosIncome;
    /* 医生分成 */
    public Integer timeBalance;
    /* 比例描述 */
    public String ratio;

    public String docId;
    public String docName; //医生名称
    public String patName;

    public String teamId;

    public String getName(){

        String name="";
        // An empty consultType returns "" at once, even when serveName is set.
        if(TextUtils.isEmpty(consultType))
            return name;
        // Unknown types leave name empty unless serveName is set.
        switch (consultType) {
            case "PIC":
                name="导医分诊";
                break;
            case "DOCPIC":
                name="图文咨询";
                break;
            case "VIDEO":
                name="名医视频";
                break;
            case "DOCVIDEO":
                name="在线医生视频";
                break;
            case "TEAMPIC":
                name="团队咨询";
                break;
        }
        // A non-empty serveName overrides the type label. For example, "PIC" with serveName null
        // gives 导医分诊, but with serveName "X" it gives "X".
        if(!TextUtils.isEmpty(serveName))
            name=serveName;
        return name;
    }

}
