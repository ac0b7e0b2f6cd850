/*
 * Summarises a consultation attached to a chat message. It maps the consultType code to a Chinese
 * display label, and that label also stands in for a missing doctor name.
 */
package com.app.net.res.pat;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultBean implements Serializable {

    /**
     * 咨询编号
     */
    public String consultId;

    /**
     * 医生编号
     */
    public String serveId;

    /**
     * 医生真实姓名
     */
    public String serveName;

    /**
     * 咨询类型
     */
    public String consultType;

    /**
     * 咨询费用
     */
    public String consultFee;

    /**
     * 咨询内容
     */
    public String consultContent;

    /**
     * A null or empty type gives a generic consult label. The five codes PIC, DOCPIC, VIDEO,
     * DOCVIDEO and TEAMPIC map to fixed labels, and any other code falls through to default and
     * returns an empty string.
     */
    public String getConsultType() {
        String name = "";
        if (TextUtils.isEmpty(consultType)) {
            return "咨询";
        }
        switch (consultType) {
            case "PIC":
                name = "导医分诊";
                break;
            case "DOCPIC":
                name = "图文咨询";
                break;
            case "VIDEO":
                name = "名医视频";
                break;
            case "DOCVIDEO":
                name = "在线医生视频";
                break;
            case "TEAMPIC":
                name = "团队咨询";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Falls back to the type label when either serveId or serveName is empty. For example, a
     * TEAMPIC consult with no serveId shows the team-consult label instead of a name.
     */
    public String getServeName() {
        if (TextUtils.isEmpty(serveId) || TextUtils.isEmpty(serveName)) {
            return getConsultType();
        }
        return serveName;
    }
}
