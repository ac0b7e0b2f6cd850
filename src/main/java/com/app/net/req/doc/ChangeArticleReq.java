/*
 * Request to edit the article named by articleId, with a new title, content and cover picture id.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class ChangeArticleReq extends BaseReq{
    /**
     * 文章内容
     */
    public String content;
    public String articleId;

    public String title;

    public String titlePicId;

    public String service = "nethos.article.modify";
}
