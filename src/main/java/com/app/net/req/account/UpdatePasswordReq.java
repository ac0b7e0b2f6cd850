/*
 * Password change request pairing a captcha id and code with the new password.
 */
package com.app.net.req.account;

import com.app.net.req.BaseReq;

/**
 * 修改密码
 */
public class UpdatePasswordReq extends BaseReq {
    public String service = "nethos.doc.password.modify.v3";
    public String cid;
    public String captcha;
    public String docNewPassword;
}
