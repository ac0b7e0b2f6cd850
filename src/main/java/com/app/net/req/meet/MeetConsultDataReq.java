/*
 * Request that fills in a consultation's data: the consultation and secretary ids, the consulter's
 * name, id card, mobile, job title and inpatient number, the hoped-for hospital, department,
 * doctor and time, the consultation type, the diagnosis, the purpose and opinion, and a list of
 * ids.
 */
package com.app.net.req.meet;

import com.app.net.req.BaseReq;

import java.util.List;

/**
 * 填写会诊资料
 */
public class MeetConsultDataReq extends BaseReq{
    /**
     * 会诊Id
     */
    public String consultId;
    /**
     * 会诊秘书id
     */
    public String initDocId;
    /**
     * 会诊姓名
     */
    public String consulterName;
    /**
     * 身份证号
     */
    public String consulterIdcard;
    /**
     * 部门id
     */
    public String hopeDeptId;
    /**
     * 医院号
     */
    public String hopeHosId;
    /**
     * 手机号
     */
    public String consulterMobile;
    /**
     * 职称
     */
    public String consulterJob;
    /**
     * 住院号
     */
    public String consulterInhosno;
    /**
     * 期望会诊时间
     */
    public String hopeTime;

    /**
     * Hoped-for doctor, set alongside hopeHosId, hopeDeptId and hopeTime.
     */
    public String hopeDocId;
    /**
     * 会诊类型（单医院，多医院）
     */
    public String consultGroupType;
    /**
     * 术前诊断
     */
    public String beforeDiagnose;
    /**
     * 会诊目的
     */
    public String consultReason;
    /**
     * 会诊意见
     */
    public String consultContent;
    public List<String> attaIdList;

    public String service = "nethos.consult.group.perfect";

}
