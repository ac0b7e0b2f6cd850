/*
 * Doctor record decoded from replies, with helpers that turn nullable fields into display text.
 * Consult switches read as false when absent, prices read as "0.0", gender becomes a Chinese
 * label, and the mobile and ID card numbers are partly masked. Unknown JSON fields are ignored.
 */
package com.app.net.res.account;

import com.app.net.res.office.PracticingHosVo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 医生信息: the logged-in doctor (kept by BaseApplication) and doctors in lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDoc implements Serializable {
    public String docId, docName, docMobile, docPassword, docAvatar, docTitle, docGender, docSkill,
            docResume, docHosId, docHosName, docDeptId, docDeptName, jobNumber, pushId;
    public String docIdcard, docIdcardUrlA, docIdcardUrlAAttaId, docIdcardUrlB, docIdcardUrlBAttaId;
    public String bankName, bankDeposit, bankAccount;
    public String docQrcodeUrl, docQrcodeWechatUrl, cardPicUrl, cardPicWechatUrl;
    public String consultAvgReplyTimeDescription;
    public double docScoure;
    public int commentCount;
    public Integer consultCanReplyNumber;
    public boolean docFamousConsultStatus, prescriptionStatus, isAccept, noDelete;
    /** 图文、视频、名医视频咨询: open or not, and the price */
    public Boolean consultPicStatus, consultVideoStatus, consultFamousVideoStatus;
    /**
     * Boxed so an absent price stays null and price() can print it as 0.0.
     */
    public Double consultPicPrice, consultVideoPrice, consultFamousVideoPrice;
    public PracticingHosVo practicingHosVo;

    /**
     * Boolean.TRUE.equals treats null and false alike, so a missing status means closed.
     */
    public boolean getIsOpenPic() {
        return Boolean.TRUE.equals(consultPicStatus);
    }

    public boolean getIsOpenVideo() {
        return Boolean.TRUE.equals(consultVideoStatus);
    }

    public boolean getIsOpenFamousVideo() {
        return Boolean.TRUE.equals(consultFamousVideoStatus);
    }

    public String getPicPrice() {
        return price(consultPicPrice);
    }

    public String getPicVideo() {
        return price(consultVideoPrice);
    }

    public String getFamousVideo() {
        return price(consultFamousVideoPrice);
    }

    private static String price(Double price) {
        // A null price gives "0.0" and 25.5 gives "25.5"; whole values keep one decimal, as in
        // 30.0.
        return price == null ? "0.0" : String.valueOf(price);
    }

    public String getSex() {
        if ("F".equals(docGender))
            return "女";
        // Only an exact "F" or "M" matches; null, lowercase or any other value gives 未知.
        return "M".equals(docGender) ? "男" : "未知";
    }

    /** The mobile with its middle digits hidden. */
    public String getHintPhone() {
        // A null mobile, or one shorter than 11 characters, is returned as it is.
        if (docMobile == null || docMobile.length() < 11)
            return docMobile;
        // Keeps the first three digits and everything from index 7 on, so 13812345678 gives
        // 138****5678; a longer number keeps its whole tail.
        return docMobile.substring(0, 3) + "****" + docMobile.substring(7);
    }

    /** The ID card number with all but its first and last four characters hidden. */
    public String getHintCard() {
        // A null number, or one shorter than 9 characters, is returned unmasked.
        if (docIdcard == null || docIdcard.length() < 9)
            return docIdcard;
        StringBuilder sb = new StringBuilder(docIdcard.substring(0, 4));
        // One star per character from index 8 to the end, so the output keeps the input's length:
        // an 18-character number shows 4, then 10 stars, then the last 4.
        for (int i = 8; i < docIdcard.length(); i++)
            sb.append('*');
        return sb.append(docIdcard.substring(docIdcard.length() - 4)).toString();
    }
}
