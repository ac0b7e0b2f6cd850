/*
 * Holds one consultation record read from JSON, with unknown properties ignored, and adds a few
 * derived views over its fields. The requesting side (init*), the invited side (hope*) and the
 * accepting side (accept*) each carry doctor, department and hospital fields. getDoc picks one of
 * the invited or accepting sides and copies it into a SysDocVo. consultStatus is compared against
 * the MDT_* strings to give an ordered state number. isEvaluate folds several review fields into
 * one flag, replacing null Boolean flags with false as it reads them.
 */
package com.app.net.res.consult;

import android.text.TextUtils;

import com.app.net.res.doc.SysAttachment;
import com.app.net.res.doc.SysDocVo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 会诊详情
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultGroup implements Serializable {


    /**
     * 发送会诊医生账号id
     */
    public String initDocId;
    /**
     * 发送会诊医生名称
     */
    public String initDocName;
    /**
     * 发送会诊医生职称
     */
    public String initDocTitle;
    /**
     * 发送会诊医院id
     */
    public String initHosId;
    /**
     * 发送会诊医院名称
     */
    public String initHosName;
    /**
     * 发送会诊医院地区编码
     */
    public String initHosAreacode;
    /**
     * 发送会诊医院地区名称
     */
    public String initHosAreaname;
    /**
     * 邀请会诊医院名称
     */
    public String hopeHosName;
    /**
     * 发送会诊科室
     */
    public String initDeptId;
    /**
     * 发送会诊科室名称
     */
    public String initDeptName;
    /**
     * 邀请会诊科室名称
     */
    public String hopeDeptName;
    /**
     * 会诊编号
     */
    public String consultGroupNo;
    /**
     * 会诊类型
     */
    public String consultGroupType;
    /**
     * 首次会诊角色id
     */
    public String initAssId;
    /**
     * 邀请会诊医院id
     */
    public String hopeHosId;
    /**
     * 邀请会诊科室id
     */
    public String hopeDeptId;
    /**
     * 邀请会诊账号id多个逗号隔开
     */
    public String hopeDocId;
    /**
     * 邀请会诊账号姓名多个逗号隔开
     */
    public String hopeDocName;
    /**
     * 邀请会诊账号职称多个逗号隔开
     */
    public String hopeDocTitle;
    /**
     * 邀请会诊医生头像url
     */
    public String hopeDocAvatar;
    /**
     * 邀请会诊期望时分
     */
    public String hopeTime;

    /**
     * 接诊医院id
     */
    public String acceptHosId;
    /**
     * 接诊医院名称
     */
    public String acceptHosName;
    /**
     * 接诊科室Id
     */
    public String acceptDeptId;
    /**
     * 接诊科室名称
     */
    public String acceptDeptName;
    /**
     * 接诊账号Id
     */
    public String acceptDocId;
    /**
     * 接诊账号姓名
     */
    public String acceptDocName;
    /**
     * 接诊账号职称
     */
    public String acceptDocTitle;
    /**
     * 接诊角色id
     */
    public String acceptAssId;
    /**
     * 接诊角色名称
     */
    public String acceptAssName;
    /**
     * 医生头像url
     */
    public String acceptDocAvatar;
    /**
     * 预约时分
     */
    public String lateTime;
    /**
     * 预约原因
     */
    public String lateReason;
    /**
     * 是否转诊
     */
    public Boolean transfer;
    /**
     * 同级意见是否相同
     */
    public Boolean equalDiagnose;
    /**
     * 不相同原因
     */
    public String disagreeReason;
    /**
     * 审核状态
     */
    public boolean auditStatus;
    /**
     * 审核时间
     */
    public Date auditTime;
    /**
     * 是否有附件
     */
    public Boolean hasAtta;
    /**
     * 会诊费
     */
    public Double consultFee;
    /**
     * 会诊时间
     */
    public Date consultTime;
    /**
     * 会诊开始时间
     */
    public Date startTime;
    /**
     * 会诊结束时间
     */
    public Date endTime;
    /**
     * 会诊内容
     */
    public String consultContent;
    /**
     * 会诊原因
     */
    public String consultReason;
    /**
     * 就诊患者姓名
     */
    public String consulterName;
    /**
     * 就诊患者住院号
     */
    public String consulterInhosno;
    /**
     * 就诊患者职业
     */
    public String consulterJob;
    /**
     * 就诊患者诊断级别
     */
    public String consulterDiagnoseLevel;
    /**
     * 就诊患者身份证号
     */
    public String consulterIdcard;
    /**
     * 就诊患者电话
     */
    public String consulterMobile;
    /**
     * 就诊患者性别
     */
    public String consulterGender;

    /**
     * 附件信息
     */
    public List<SysAttachment> attaList;
    /**
     * 就诊患者年龄
     */
    public Integer consulterAge;
    /**
     * 辅助诊断
     */
    public String auxiliaryDiagnose;
    /**
     * 备注
     */
    public String remark;
    /**
     * 会诊意见
     */
    public String consultAdvice;
    /**
     * 创建时间
     */
    public Date createTime;
    /**
     * 修改时间
     */
    public Date modifyTime;
    /**
     * 修改者id
     */
    public String modifierId;
    /**
     * 修改者名称
     */
    public String modifierName;
    /**
     * 修改者类型
     */
    public String modifierType;
    /**
     * 状态哦
     */
    public String consultStatus;
    /**
     * 状态描述
     */
    public String consultStatusDescription;
    /**
     * 会诊ID
     */
    public String consultId;


    /**
     * mdt评分
     */
    public String medicalScore;
    /**
     * 病历评分
     */
    public String recordScore;
    /**
     * 初次会诊的诊断
     */
    public String beforeDiagnose;
    /**
     * 首次会诊诊断疾病（初诊）逗号分割
     */
    public String beforeIcd10;
    /**
     * 会诊后的诊断
     */
    public String afterDiagnose;
    /**
     * 会诊后诊断疾病逗号分割
     */
    public String afterIcd10;

    /**
     * 系统评分
     */
    public String systemScore;
    /**
     * 既往史评分
     */
    public String pastHistroyScore;


    /**
     * Marked JsonIgnore so Jackson does not treat this derived value as a "doc" property when
     * serializing.
     */
    @JsonIgnore
    public SysDocVo getDoc() {
        SysDocVo doc = new SysDocVo();
        // The accepting side wins when either acceptDocId or acceptHosId is non-empty, even if the
        // other is empty; otherwise the invited (hope) side is used. Only the accept branch sets
        // isAccept, so callers can tell which side the result came from.
        if (TextUtils.isEmpty(acceptDocId) && TextUtils.isEmpty(acceptHosId)) {
            if (TextUtils.isEmpty(hopeDocId) && TextUtils.isEmpty(hopeHosId)) {
                // Neither invited id is set here, so the caller gets a fresh SysDocVo with its
                // fields left at their defaults instead of null.
                return doc;
            }
            // hopeDocId, hopeDocName and hopeDocTitle may hold comma-separated lists for several
            // invited doctors; they are copied as they are and not split.
            doc.docId = hopeDocId;
            doc.docTitle = hopeDocTitle;
            doc.docName = hopeDocName;
            doc.docDeptName = hopeDeptName;
            doc.docHosName = hopeHosName;
            doc.docHosId = hopeHosId;
            doc.docAvatar = hopeDocAvatar;
            doc.docDeptId = hopeDeptId;
        } else {
            doc.isAccept = true;

            doc.docId = acceptDocId;
            doc.docName = acceptDocName;
            doc.docDeptName = acceptDeptName;
            doc.docHosId = acceptHosId;
            doc.docHosName = acceptHosName;
            doc.docTitle = acceptDocTitle;
            doc.docAvatar = acceptDocAvatar;
            doc.docDeptId = acceptDeptId;
        }

        return doc;
    }

    /**
     * 性别
     */
    public String getConsulterGender() {
        // Maps the stored code to a display label: "M" gives 男, "F" gives 女, and null or any other
        // value gives 未知. The comparison is case-sensitive, so "m" also yields 未知.
        if ("M".equals(consulterGender)) {
            return "男";
        } else if ("F".equals(consulterGender)) {
            return "女";
        }
        return "未知";
    }


    /**
     * 获取状态数
     * (-1) 取消了, 0，待支付，2，进行中, 4，未评价, 6, 已评价,
     *
     * @return
     */
    public int getStateNumber() {

        // Turns consultStatus into a number whose order follows the consultation flow: CANCEL -1,
        // NEEDPAY 0, GOING 2, NEEDCOMMENT 4, FINSH 6. A null or unrecognised status returns -10,
        // below every known state.
        if (MDT_CANDEL.equals(consultStatus)) {
            return -1;

        } else if (MDT_WALLET.equals(consultStatus)) {
            return 0;

        } else if (MDT_ONGOING.equals(consultStatus)) {
            return 2;

        } else if (MDT_NOT_EVALUATED.equals(consultStatus)) {
            return 4;

        } else if (MDT_EVALUATED.equals(consultStatus)) {
            return 6;

        } else {

            return -10;
        }
    }


    /**
     * Server status strings matched by getStateNumber with equals, so they must match exactly,
     * including case.
     */
    public static final String MDT_CANDEL = "CANCEL";
    public static final String MDT_ONGOING = "GOING";
    public static final String MDT_WALLET = "NEEDPAY";
    public static final String MDT_EVALUATED = "FINSH";
    public static final String MDT_NOT_EVALUATED = "NEEDCOMMENT";




    /**
     * 是否评价过
     * @return
     */
    public boolean isEvaluate() {
        // Any single signal marks the consultation as evaluated: either flag true, or any of
        // medicalScore, recordScore or pastHistroyScore non-empty. systemScore is not read here.
        boolean isEvaluated = false;
        // Writes false back into the fields when they are null, so the unboxing below cannot throw
        // and later readers see false instead of null.
        if (equalDiagnose == null) equalDiagnose = false;
        if (transfer == null) transfer = false;
        isEvaluated |= equalDiagnose;
        isEvaluated |= transfer;
        isEvaluated |= !TextUtils.isEmpty(medicalScore);
        isEvaluated |= !TextUtils.isEmpty(recordScore);
        isEvaluated |= !TextUtils.isEmpty(pastHistroyScore);
        return isEvaluated;

    }



}
