/*
 * Request that adds a doctor notice; startTime is a primitive long that is 0 when unset, while
 * endTime can be null.
 */
package com.app.net.req.notice;

import com.app.net.req.BaseReq;

public class DocNoticeAddReq extends BaseReq {

    public String noticeContent;
    public long startTime;
    public boolean isPush;
    public Long endTime;
    public String service = "nethos.doc.notice.add";
}
