/*
 * String system-parameter lookup by key, with a preset fallback default string.
 */
package com.app.net.req.app;

import com.app.net.req.BaseReq;

public class DictionaryReq extends BaseReq {
    public String service = "nethos.system.param.string";
    public String defaultString = "2.4.0";
    public String key;
}
