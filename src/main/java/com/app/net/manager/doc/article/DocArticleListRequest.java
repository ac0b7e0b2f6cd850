package com.app.net.manager.doc.article;

import com.app.net.common.RequestBack;
import com.app.net.manager.account.article.DocArticleManager;

/**
 * 我的文章 list as the account article screen asks for it; the request and the codes (2010/2011)
 * are those of DocArticleManager. A second requestList before finishRequest is ignored.
 */
public class DocArticleListRequest extends DocArticleManager {

    private boolean requesting;

    public DocArticleListRequest(RequestBack requestBack) {
        super(requestBack);
    }

    public void requestList() {
        if (requesting)
            return;
        requesting = true;
        loadData();
    }

    public void finishRequest() {
        requesting = false;
    }
}
