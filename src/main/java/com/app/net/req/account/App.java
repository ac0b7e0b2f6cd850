package com.app.net.req.account;

import com.app.net.req.BaseReq;

/**
 * 应用信息: the newest published version of the app named by bundleId.
 */
public class App extends BaseReq {
    public String service = "nethos.system.app.info";
    public String bundleId;
}
