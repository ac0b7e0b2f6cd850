/*
 * Serializable JSON-mapped physical-exam report whose getters build display text from the raw
 * fields. Summary and advice text gets carriage returns swapped for newlines, the two string
 * arrays are parsed into lists of title and content beans, and sysPat and the date fields feed the
 * patient line, summary and colored date sentence. No getter changes a field.
 */
package com.app.net.res.report;

import android.text.Spanned;
import android.text.TextUtils;

import com.app.net.res.account.SysPat;
import com.app.utiles.other.StringUtile;
import com.app.utiles.time.DateUtile;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BodyReportListRes implements Serializable {

	public SysPat sysPat;// 用户信息
	public String xINGMING;// 姓名
	public String xINGBIE;// 性别
	public String bAH;// 病历号
	public String tIJIANBM;
	public String tIJIANRQ;// 体检日期
	public String zONGJIANJY;
	public String[] zONGJIANJYS;// 体检建议
	public String tIJIANZD;// 诊断结论
	public String zONGJIANXJ;// 全身检查概述
	public String zONGJIANJY1;
	public String[] zONGJIANXJS;// 体检主检结果
	public String cAOZUOYUAN;// 操作员名称
	public String cAOZUORQ;// 操作日期
	public String sHENHERQ;// 审核日期
	public String sHENHEYS;// 审核医生
	public String fAFANGR;// 发送人
	public String lINGQUR;// 接收人
	public String fAFANGRQ;// 发送日期
	public String zONGJIANYS;// 总检医生
	public String zONGJIANRQ;// 总检日期
	public String fAFANGFS;
	public String tIJIANZBM;
	public String dANWEITJDBM;
	public String zONGJIANBM;

	/**
	 * Every \r becomes \n, so a \r\n pair turns into two line breaks; null or empty text gives the
	 * error placeholder.
	 */
	public String getCheckResult() {
		if (!TextUtils.isEmpty(zONGJIANXJ)) {
			return zONGJIANXJ.replaceAll("\r", "\n");
		}
		return "系统出错";
	}

	/**
	 * The pattern finds a digit, a dot, then the shortest run of non-digits up to an ASCII or
	 * full-width colon.
	 */
	public List<BodyReportBean> getList() {
		if (zONGJIANXJS == null) {
			return new ArrayList<>();
		}
		List<BodyReportBean> list = new ArrayList<>();
		Pattern pattern = Pattern.compile("[\\d]\\.[^\\d]+?[:：]{1}");
		for (String result : zONGJIANXJS) {
			BodyReportBean bean = new BodyReportBean();
			// The &#xd entity becomes a newline, and every semicolon is dropped.
			String content = result.replaceAll("&#xd", "\n")
					.replaceAll(";", "");
			Matcher matcher = pattern.matcher(content);
			// Each match overwrites title and content, so the last match wins: "1.血压：偏高2.血脂：正常"
			// ends with title "2.血脂：" and content "正常"; with no match the bean is added with
			// neither field set.
			while (matcher.find()) {
				bean.title = matcher.group();
				bean.content = content.substring(matcher.end(), content.length());
			}
			list.add(bean);
		}
		return list;
	}

	/**
	 * Unlike getList, this splits on "&#xd;" including the semicolon, and other semicolons are
	 * kept.
	 */
	public List<BodyReportBean> getSuggestList() {
		if (zONGJIANJYS == null) {
			return new ArrayList<>();
		}
		List<BodyReportBean> list = new ArrayList<>();
		for (String suggestion : zONGJIANJYS) {
				// The first piece becomes the title and the rest are joined without a separator.
				// For example, "控制饮食&#xd;少油&#xd;少盐" gives title "控制饮食" and content "少油少盐".
				String[] contents = suggestion.split("&#xd;");
			// A suggestion made only of separators, such as "&#xd;&#xd;", splits to an empty array
			// and is skipped.
			if (contents.length == 0) {
				continue;
			}
			BodyReportBean bean = new BodyReportBean();
			bean.title = contents[0];
			String content = "";
			for (int i = 1; i < contents.length; i++) {
				content = content + contents[i];
			}
			bean.content = content;
			list.add(bean);
		}
		return list;
	}

	/**
	 * Both date strings are parsed with the current time passed as the second argument, then
	 * reformatted with REPORT_DATE_FORMAT; a null doctor field appears as the text null.
	 */
	public String getSummary() {

		String summaryDateTime = DateUtile.formatDate(DateUtile.parseDate(zONGJIANRQ,
				new Date(System.currentTimeMillis())), DateUtile.REPORT_DATE_FORMAT);
		String auditDateTime = DateUtile.formatDate(DateUtile.parseDate(sHENHERQ,
				new Date(System.currentTimeMillis())), DateUtile.REPORT_DATE_FORMAT);
		return "总检医生：" + zONGJIANYS + "\n审核医生：" + sHENHEYS
				+ "\n总检日期：" + summaryDateTime + "\n审核日期：" + auditDateTime;
	}

    /**
     * Null or empty advice falls back to a default line about diet and rest; otherwise carriage
     * returns become newlines.
     */
    public String getDocSuggest() {
	    return TextUtils.isEmpty(zONGJIANJY) ?
                "合理饮食，注意作息" : zONGJIANJY.replaceAll("\r", "\n");
    }

	public String getPatInfo() {
		if (sysPat == null) {
			return "";
		}
		return sysPat.patName + "  " + sysPat.getSex() +"  " + sysPat.getAge();
	}

	public Spanned getReportDate() {
		// Colors and content are paired by position, so only the middle piece carrying fAFANGRQ
		// gets #f7614d.
		String[] colors = {"#999999", "#f7614d", "#999999"};
        String[] content = {"医生您好！这是我的体检结果（", "报告日期为" + fAFANGRQ,
                "，您可在第一栏的院内报告中查看我的具体检报告"};
        return StringUtile.buildColoredText(colors, content);
	}

	public String getPs() {

		return "温馨提示：\n1.体检结论仅根据本次所检项目结果所做，可能难以全面反映您的健康状况。"+
               "\n2.您过去所患的疾病，因这次体检范围所限未能发现到的情况，仍按原诊断及治疗。"+
               "\n3.查出的疾病请及时到专科就诊治疗。" +
               "\n4.若需复查相关异常体检指标，或有不明之处可来国际保健中心一楼健康咨询门诊，我们将提供优质的健康保健指导。"+
               "\n5.为了尊重和保护您的个人隐私，本保健中心在每一份体检报告上都粘有封口带，请您在取到体检报告后确认封口带的完整性。";
	}
}
