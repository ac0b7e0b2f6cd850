/*
 * Request to delete the article whose id is in articleId.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class DeteleArticleReq extends BaseReq {
    public String articleId;

    public String service = "nethos.article.delete";
}
