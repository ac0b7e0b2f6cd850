package com.app.net.req.account;

import com.app.net.req.BaseReq;

/**
 * 上传推送id: the push client id of this device, for the logged-in doctor.
 */
public class PushIdReq extends BaseReq {
    public String service = "nethos.doc.push.id.upload";
    public String deviceId;
}
