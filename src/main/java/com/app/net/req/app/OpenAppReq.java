package com.app.net.req.app;

import com.app.net.req.BaseReq;

/**
 * 打开应用: logs the app being opened on this device.
 */
public class OpenAppReq extends BaseReq {
    public String service = "nethos.system.app.open";
    public String appOpenType;
    public String deviceName;
    public String osVersion;
    public String deviceVersion;
    public String deviceId;
}
