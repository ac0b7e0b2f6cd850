/*
 * Request for one doctor's detail, looked up by docId.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class DocDetailReq extends BaseReq {
    public String docId;
    public String service = "nethos.doc.detail";
}
