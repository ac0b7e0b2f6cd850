/*
 * Captcha request for a mobile number whose token can be forced to null through a flag that
 * Jackson leaves out of serialization.
 */
package com.app.net.req.code;

import com.app.net.req.BaseReq;
import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 发送验证码
 */
public class CodeReq extends BaseReq {
    public String service = "nethos.system.captcha.doc.password.reset";
    public String mobile;
    @JsonIgnore
    public boolean isTokenNull;

    /**
     * Flag must be set before the token is applied: with isTokenNull true, setToken("abc") stores
     * null; otherwise the token passes through.
     */
    @Override
    public void setToken(String token) {
        super.setToken(isTokenNull ? null : token);
    }
}
