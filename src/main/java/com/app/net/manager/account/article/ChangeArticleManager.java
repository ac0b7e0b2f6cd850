/*
 * Sends an edit of an existing article, identified by articleId, with a new title, title picture
 * and content, and reports the result under fixed codes. Unlike the add manager, prepare sends at
 * once by calling submit, so callers only need prepare. A later bare submit resends the last
 * prepared request.
 */
package com.app.net.manager.account.article;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.account.ApiAccount;
import com.app.net.req.doc.ChangeArticleReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocArticleVoResult;

import retrofit2.Response;

/**
 * 编辑文章接口
 * 需要字段 articleId 文章id  title 题目头   titlePicId 标题图片id  content 文章内容
 */

public class ChangeArticleManager extends BaseManager {

    ChangeArticleReq request;

    /**
     * The success and retry values differ (102321 and 102332), so the two codes never collide.
     */
    public static final int CHANGE_ARTICLE_CODE = 102321;

    public static final int CHANGE_ARTICLE_RETRY_CODE = 102332;

    public ChangeArticleManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void prepare(String articleId, String title, String titlePicId, String content) {
        request = new ChangeArticleReq();
        request.articleId = articleId;
        request.title = title;
        // Copied as given with no isEmpty check, so a null or empty titlePicId is sent as it is.
        request.titlePicId = titlePicId;
        request.content = content;
        submit();
    }

    public void submit() {
        NetSource.getRetrofit().create(ApiAccount.class).changeArticle(getHeaderMap(request), request)
                .enqueue(new DataManagerListener<ResultObject<DocArticleVoResult>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<DocArticleVoResult>> response) {
                        // Hands callers the article object inside the wrapper.
                        return response.body().getObj();
                    }

                    @Override
                    public int getCode(int code) {
                        return CHANGE_ARTICLE_CODE;
                    }

                    @Override
                    public int getRetryCode(int code) {
                        return CHANGE_ARTICLE_RETRY_CODE;
                    }
                });
    }
}
