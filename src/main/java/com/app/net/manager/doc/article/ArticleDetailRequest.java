/*
 * Loads one article for the settings screen: setArticleId fills the kept request, and request
 * posts it to getArticleDetailResult and hands back obj as a DocArticleVoResult. It borrows
 * DocArticleDetailManager's codes, so a screen that listens to both cannot tell the two results
 * apart by code alone.
 */
package com.app.net.manager.doc.article;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.account.ApiAccount;
import com.app.net.manager.account.article.DocArticleDetailManager;
import com.app.net.req.doc.DocArticleDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocArticleVoResult;

import retrofit2.Response;

/**
 * 文章详情 read as a DocArticleVoResult (the article settings screen), with the codes of
 * DocArticleDetailManager.
 */
public class ArticleDetailRequest extends BaseManager {

    /**
     * Made once and reused, so the article id stays set between calls until setArticleId changes
     * it.
     */
    private DocArticleDetailReq request = new DocArticleDetailReq();

    public ArticleDetailRequest(RequestBack requestBack) {
        super(requestBack);
    }

    public void setArticleId(String articleId) {
        request.articleId = articleId;
    }

    public void request() {
        NetSource.getInstance().create(ApiAccount.class)
                .getArticleDetailResult(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<DocArticleVoResult>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<DocArticleVoResult>> r) {
                        return r.body().getObj();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(DocArticleDetailManager.ARTICLE_DETAIL_CODE);
                    }

                    @Override
                    public int getErrorCode(int code) {
                        // Failures go out under ARTICLE_DETAIL_RETRY_CODE, passed through the base
                        // error mapping.
                        return super.getErrorCode(DocArticleDetailManager.ARTICLE_DETAIL_RETRY_CODE);
                    }
                });
    }
}
