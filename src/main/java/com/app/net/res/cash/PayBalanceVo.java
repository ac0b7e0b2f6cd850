/*
 * Balance record extended with the doctor's name, group, department and bank details, plus
 * monthIncome. The balance fields themselves come from PayBalance.
 */
package com.app.net.res.cash;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayBalanceVo extends PayBalance implements Serializable {

    /* 姓名 */
    public String docName;
    /* 集团 */
    public String hosName;
    /* 科室 */
    public String deptName;
    /* 银行名称 */
    public String bankName;
    /* 银行账号 */
    public String bankAccount;
    /* 银行行号 */
    public String bankDeposit;

    public int monthIncome;
}
