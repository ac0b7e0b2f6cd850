/*
 * Request for one article's detail; isRead is a primitive, so it is false unless set.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class DocArticleDetailReq extends BaseReq {
    /**
     * 文章id
     */
    public String articleId;

    public boolean isRead;

    public String service = "nethos.doc.article.detail";

}
