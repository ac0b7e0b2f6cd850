/*
 * Serializable JSON-mapped endoscopy report record whose getters build the patient line, the
 * result text and the report-date sentence. getReportDate and getReportDateText produce the same
 * words from bGRQ, the first as colored Spanned text and the second as a plain String.
 */
package com.app.net.res.report;

import android.text.Spanned;
import android.text.TextUtils;

import com.app.net.res.account.SysPat;
import com.app.utiles.other.StringUtile;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EndoscopeReportDetail implements Serializable {

	public SysPat sysPat; // 用户信息
	public String hOSPITALID; // 医院ID
	public String dJH; // 登记号
	public String yQBS; // 仪器号
	public String dJSJ; // 登记时间

	public String pATIENTID;
	public String mENZHENID; // 门诊号
	public String nAME; // 姓名
	public String sEX; // 性别
	public String nIANLING; // 年龄

	public String bIRTHDAY; // 生日
	public String iDCARD; // 身份证号
	public String pHONENUM; // 电话号码
	public String jYNR; // 检查内容
	public String cHECK_TYPE; // 检查类型

	public String jCZT; // 检查状态
	public String bGRQ; // 报告日期
	public String bGSJ; // 报告时间
	public String bGZT; // 报告状态
	public String lAIYUAN; // 来源

	public String dJRQ; // 登记日期
	public String jCYS; // 检查医生
	public String sQKS; // 申请科室
	public String sQXH; // 申请单号
	public String cJRQ; // 采集日期

	public String jCSJ; // 检查时间
	public String jCKSSJ; // 检查开始时间
	public String jCJSSJ; // 检查结束时间
	public String bAH; // 病历号
	public String bINGQU;//病区
	public String bEDNUM;//床号
    public String zDJL ;
    public String zHUSHOU ;
    public String yYRQ ;
    public String yYSJ ;

    /**
     * Returns an empty string without sysPat; otherwise name, sex and age are joined by two spaces
     * each.
     */
    public String getPatInfo() {
        if (sysPat == null) {
            return "";
        }
        return sysPat.patName + "  " + sysPat.getSex() +"  " + sysPat.getAge();
    }

    public Spanned getReportDate() {
	    String date = bGRQ;
        // Colors pair with the pieces by position, so only the middle piece carrying the date gets
        // #f7614d; a null bGRQ shows as the text null.
        String[] colors = {"#999999", "#f7614d", "#999999"};
        String[] content = {"以下是我的无痛胃镜诊断结果（", "报告日期为" + date,
                "，您可在第一栏的院内报告中查看我的内镜报告):"};

        return StringUtile.buildColoredText(colors, content);
    }

    /**
     * Carriage returns in zDJL become newlines; null or empty gives the error placeholder.
     */
    public String getCheckResult() {
        if (!TextUtils.isEmpty(zDJL)) {
            return zDJL.replaceAll("\r", "\n");
        }
        return "系统出错";
    }

    public String getReportDateText() {
	    String date = bGRQ;
        return "以下是我的无痛胃镜诊断结果（报告日期为"
                + date + "，您可在第一栏的院内报告中查看我的内镜报告):";
    }
}
