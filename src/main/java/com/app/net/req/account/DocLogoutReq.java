/*
 * Logout request; the preset service string is its only field.
 */
package com.app.net.req.account;

import com.app.net.req.BaseReq;

/**
 * 退出登录
 */
public class DocLogoutReq extends BaseReq {
    public String service =  "nethos.doc.logout";
}
