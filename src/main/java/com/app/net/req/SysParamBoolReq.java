/*
 * Boolean system-parameter lookup by key, with a fallback default value supplied.
 */
package com.app.net.req;

public class SysParamBoolReq extends BaseReq {
    public String service = "nethos.system.param.boolean";
    public String key;
    public boolean defaultBoolean;
}
