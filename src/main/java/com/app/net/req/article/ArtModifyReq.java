package com.app.net.req.article;

import com.app.net.req.BaseReq;
import com.app.net.res.article.DocArticleContentApp;

import java.util.List;

/**
 * 修改暂存文章 或者发布
 */
public class ArtModifyReq extends BaseReq {
    public String service = "nethos.article.modify.v2";
    /**
     * Identifies the article to modify; isPublish chooses between publishing and saving.
     */
    public String articleId;//文章id
    public String title;//文章标题
    public String articleType;//文章类型
    public String content;//文章文本内容
    public List<DocArticleContentApp> contentApps;//文章内容
    public Boolean isPublish;//true 发布 false 暂存
}
