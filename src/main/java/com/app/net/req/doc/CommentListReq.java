/*
 * Request for a comment list, scoped by moudleId, moudleType, docId and searchType.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class CommentListReq extends BaseReq {

    public String moudleId;
    public String moudleType;
    public String docId;
    public String searchType;
    public String service = "nethos.doc.comment.list";
}
