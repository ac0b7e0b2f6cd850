/*
 * Bank account update with account, deposit, bank name and two identity-card image URLs.
 */
package com.app.net.req.bank;

import com.app.net.req.BaseReq;

public class BankUpdateReq extends BaseReq {
    public String service = "nethos.doc.bank.update";
    public String bankAccount;
    public String bankDeposit;
    public String bankName;
    public String docIdCardUrlA;//身份证正面图片
    public String docIdCardUrlB;//身份证反面图片
}
