/*
 * Treating-team application form with patient details, expected time, accepting hospital,
 * department and doctor; the marital status setter stores a code, not the label.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

import java.util.List;

/**
 * 辅助团队申请单
 */
public class ConsultGroupApplyReq extends BaseReq {
    public String service = "nethos.consult.group.doc.issue";
    public String consulterName;
    public String consulterJob;
    public String consulterIdcard;
    public String maritalStatus;//0是未婚1是已婚2是离异3未知
    public String consulterMobile;
    public String consulterInhosno;
    public String consultGroupType;//时间段，1小时，2小20分钟时，3小时
    public String hopeTime ;//会诊期望时间,主治专家
    public String beforeDiagnose;
    public String consultReason,initDocId;//多学科主治团队id（第一次，发起方为主治团队为空）
    public String auxiliaryDiagnose;
    public List<String> attaIdList;
    public String consultContent,acceptHosId,acceptDeptId,acceptDocId;//收治专家ID，收治医院ID，收治科室Id

    /**
     * Maps the label to a code: "已婚" gives "1", and an unrecognised label falls to the default and
     * gives "3". Passing null throws NullPointerException from the String switch. Writing the
     * public field directly bypasses this conversion.
     */
    public void setMaritalStatus(String maritalStatus) {
        switch (maritalStatus) {
            case "已婚":
                this.maritalStatus = "1";
                break;
            case "离异":
                this.maritalStatus = "2";
                break;
            case "未婚":
                this.maritalStatus = "0";
                break;
            default://未知
                this.maritalStatus = "3";
                break;
        }
    }
}
