/*
 * Request for one notice's detail, identified by newId.
 */
package com.app.net.req.hos;

import com.app.net.req.BaseReq;

public class HosNoticeDetailReq extends BaseReq {

    public String newId;
    public String service = "nethos.system.information.details";
}
