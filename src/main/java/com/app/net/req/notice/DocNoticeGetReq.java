/*
 * Request for the doctor's notice, with no fields but service.
 */
package com.app.net.req.notice;

import com.app.net.req.BaseReq;

public class DocNoticeGetReq extends BaseReq {
    public String service = "nethos.doc.notice.get";
}
