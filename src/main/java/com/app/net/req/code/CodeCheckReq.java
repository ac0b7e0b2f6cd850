/*
 * Captcha verification request pairing the captcha id with the entered code.
 */
package com.app.net.req.code;

import com.app.net.req.BaseReq;

/**
 * 校验验证码
 */
public class CodeCheckReq extends BaseReq {
    public String service = "nethos.system.captcha.checkcaptcha.v2";
    public String cid;
    public String captcha;
}
