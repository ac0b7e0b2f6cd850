/*
 * Article bundle from the server: the author, the article record, its content blocks, the title
 * picture, and the content both as a string and as a DocArticleContent object.
 */
package com.app.net.res.article;

import com.app.net.res.account.SysDoc;
import com.app.net.res.doc.SysAttachment;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticleVo implements Serializable {

    /* 用户信息 */
    public SysDoc sysDoc;

    /* 文章 */
    public DocArticle docArticle;

    /* 文章内容App */
    public List<DocArticleContentApp> contentApps;

    /* 头像 */
    public SysAttachment titlePic;

    /* 文章内容 */
    public String articleContent;

    /* 文章 */
    public DocArticleContent content;

}
