package com.app.net.req.account;

import com.app.net.req.BaseReq;

public class PhoneModifyReq extends BaseReq {
    /**
     * Needs two captcha pairs: one for the old number, one for the new.
     */
    public String service = "nethos.doc.mobile.modify.v2";
    public String cid;//验证码id (原手机号)
    public String captcha;//验证码 (原手机号)
    public String newCid;//验证码id (新手机号)
    public String newCaptcha;//验证码 (新手机号)

}
