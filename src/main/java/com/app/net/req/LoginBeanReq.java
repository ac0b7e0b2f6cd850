/*
 * Login request carrying device id, mobile number and password under a preset service.
 */
package com.app.net.req;

/**
 * @Description :登陆
 */
public class LoginBeanReq extends BaseReq {
    public String service = "nethos.doc.login";
    public String deviceId;
    public String docMobile;
    public String docPassword;

}
