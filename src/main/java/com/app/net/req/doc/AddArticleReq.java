/*
 * Request to add an article, carrying its title, content, cover picture id and author userId.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class AddArticleReq extends BaseReq {
    /**
     * 文章内容
     */
    public String content;
    public String title;
    /**
     * 首页图片id
     */
    public String titlePicId;
    public String userId;

    public String service = "nethos.article.add";

}
