package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 文章: the article record of a DocArticleVoResult.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticleResult implements Serializable {
    public String articleId;
    public boolean isGrade;// 是否推荐

    public String getArticleId() {
        return articleId;
    }
}
