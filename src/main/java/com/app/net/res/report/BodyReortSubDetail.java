package com.app.net.res.report;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 体检项目结果: one result line of a TestItemBean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BodyReortSubDetail implements Serializable {
    public String zUHEXMMC;// 项目名称
    public String jIANCHAJG;// 检查结果
    public String jIELUN;// 结论
    public String jILIANGDW;// 计量单位
    public String cANKAOXX;// 参考范围
    public String yICHANGTS;// 异常提示, empty or "2" when normal
    public String jIANCHAYS;// 检查医生
    public String jIANCHARQ;// 检查日期
    public String sHENHEYS;// 审核医生
    public String sHENHERQ;// 审核日期

    /**
     * The day part of jIANCHARQ ("2019-03-01 08:30:00" gives "2019-03-01"); "" when absent.
     */
    public String getCheckDate() {
        if (TextUtils.isEmpty(jIANCHARQ))
            return "";
        int space = jIANCHARQ.indexOf(' ');
        return space > 0 ? jIANCHARQ.substring(0, space) : jIANCHARQ;
    }

    /**
     * The result as text to show: carriage returns become newlines.
     */
    public String getCheckResult() {
        return TextUtils.isEmpty(jIANCHAJG) ? "" : jIANCHAJG.replaceAll("\r", "\n");
    }

    public String getValue() {
        return jIANCHAJG == null ? "" : jIANCHAJG;
    }
}
