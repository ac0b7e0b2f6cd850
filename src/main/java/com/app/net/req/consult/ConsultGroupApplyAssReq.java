/*
 * Assistance-team application form; the marital status setter turns a display label into a numeric
 * code before the request is sent.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

import java.util.List;

/**
 * 主治团队邀请辅助团队申请单
 */
public class ConsultGroupApplyAssReq extends BaseReq {
    public String service = "nethos.consult.group.ass.issue";
    public String consulterName;
    public String consulterJob;
    public String consulterIdcard;
    public String maritalStatus;
    public String consulterMobile;
    public String consulterInhosno;
    public String consultGroupType;//时间段，1小时，2小20分钟时
    public String hopeTime,hopeHosId,hopeDeptId,hopeDocId;//会诊期望时间,主治专家，赠送主治团队ID
    public String beforeDiagnose;
    public String consultReason,initDocId,initAssId;//多学科主治团队id（第一次，发起方为主治团队为空）
    public String auxiliaryDiagnose;
    public List<String> attaIdList;
    public String consultContent;

    /**
     * Switches on the label: 已婚 gives "1", 离异 gives "2", 未婚 gives "0", and any other label gives
     * "3". A null argument throws NullPointerException, because a switch on a null String does.
     * Assigning the public field directly skips this mapping, so the raw label would be stored.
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
