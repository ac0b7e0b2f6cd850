/*
 * One earning record: who paid, the amount, the business type and status, plus payout and audit
 * data. getMakeStatus turns the raw status code into a display label.
 */
package com.app.net.res.cash;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayMakemoney implements Serializable {
    /* 赚钱id */
    public String makeId;

    public String patName;
    public String patAvatar;
    /* 用户id */
    public String userId;

    /* 用户类型 */
    public String userType;

    /* 金额 */
    public Integer makeFee;

    /* 业务简称 */
    public String paySubject;

    /* 类型 */
    public String makeType;

    /* 状态 */
    public String makeStatus;

    //INCOME(shr_srlx) 收入类型(shr_srlx)
    public String incomeName;

    public Date makeTime;

    public String outId;
    public Date outTime;

    /* 审核人 */
    public String auditor;
    /* 审核时间 */
    public Date auditTime;

    public String remark;
    public String originalOrderNo;

    /**
     * Returns a label, not the raw code, so callers that need the code must read the makeStatus
     * field directly.
     */
    public String getMakeStatus(){
        String status="未知状态";
        // Null is swapped for "" because a switch on a null String throws NullPointerException.
        // Both "" and unknown codes give 未知状态.
        switch (makeStatus == null ? "" : makeStatus) {
            case "WAIT_CASHOUT":
                status="可提现";
                break;
            case "SUCCESS":
                status="已提现";
                break;
            case "WAIT_AUDIT":
                status="待审核";
                break;
            case "CANCEL":
                status="取消提现";
                break;
        }
        return status;
    }
}
