package com.app.net.manager.doc.article;

import android.content.Context;

import com.app.net.common.RequestBack;
import com.app.net.manager.account.article.GradeArticleManager;

/**
 * 推荐文章 on or off, with a waiting dialog on the screen until finishRequest; the request and the
 * codes (15152/15153) are those of GradeArticleManager.
 */
public class ArticleGradeRequest extends GradeArticleManager {

    private String articleId;
    private boolean grade;
    public ArticleGradeRequest(RequestBack requestBack) {
        super(requestBack);
    }

    public void setGrade(String articleId, boolean grade) {
        this.articleId = articleId;
        this.grade = grade;
    }

    public void request(Context context) {
        showWaiting(context);
        prepare(articleId, grade);
    }
}
