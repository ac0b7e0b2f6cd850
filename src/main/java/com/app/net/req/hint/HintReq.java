/*
 * Request carrying a required key and a defaultString; unlike the other requests, it declares no
 * service.
 */
package com.app.net.req.hint;

import com.app.net.req.BaseReq;

public class HintReq extends BaseReq {
    /**
     * 必填
     */
    public String key;
    public String defaultString;

}
