package com.app.net.res.article;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 文章内容 as an object (DocArticleVo.content); nothing in the app reads its fields, it uses
 * DocArticleVo.articleContent and contentApps.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticleContent implements Serializable {
}
