/*
 * Article save request: id, title, type, text content, structured content list, and a Boolean
 * publish flag left null unless set.
 */
package com.app.net.req.article;

import com.app.net.req.BaseReq;
import com.app.net.res.article.DocArticleContentApp;

import java.util.List;

/**
 * 保存草稿
 */
public class AddArticleReq extends BaseReq {
    public String service = "nethos.article.add.v2";
    public String articleId, title, articleType, content;
    public Boolean isPublish;
    public List<DocArticleContentApp> contentApps;

}
