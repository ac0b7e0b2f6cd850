package com.app.net.req;

import com.app.ui.activity.BuildConfig;

import java.util.Random;

/**
 * The fields every request carries. Subclasses name the operation in their own service field.
 */
public class BaseReq implements java.io.Serializable {
    public String service;
    public String spid = "1001";
    public String oper = "127.0.0.1";
    public String channel = "21";
    public String random = String.valueOf(100000 + new Random().nextInt(900000));
    public String version = BuildConfig.VERSION_NAME;
    public String token;

    public void setToken(String token) {
        this.token = token;
    }
}
