package com.app.net.manager.doc.article;

import android.content.Context;

import com.app.net.common.RequestBack;
import com.app.net.manager.account.article.DeteleArticleManager;

/**
 * 删除文章 with a waiting dialog on the screen until finishRequest; the request and the codes
 * (10005/10006) are those of DeteleArticleManager.
 */
public class ArticleDeleteRequest extends DeteleArticleManager {

    private String articleId;
    public ArticleDeleteRequest(RequestBack requestBack) {
        super(requestBack);
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void request(Context context) {
        showWaiting(context);
        prepare(articleId);
    }
}
