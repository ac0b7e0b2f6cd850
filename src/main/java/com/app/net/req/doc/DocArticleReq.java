/*
 * Article list request built on BasePager; isPublish is a Boolean, so it can be left null.
 */
package com.app.net.req.doc;

import com.app.net.req.BasePager;

public class DocArticleReq extends BasePager {
    /**
     * 是否发布
     */
    public Boolean isPublish;

    public String service = "nethos.doc.article.list";
}
