/*
 * Deletes an article by id through the account API. prepare builds a fresh request that holds only
 * articleId and sends it at once. parseResponse defers to the base listener, so callers get
 * whatever DataManagerListener extracts from a plain BaseResult. execute only shows the waiting
 * dialog and sends nothing.
 */
package com.app.net.manager.account.article;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.account.ApiAccount;
import com.app.net.req.doc.DeteleArticleReq;
import com.app.net.res.BaseResult;

import retrofit2.Response;

/**
 * 删除文章
 */
public class DeteleArticleManager extends BaseManager {

    /**
     * Null until prepare runs; each prepare call replaces it with a new object.
     */
    DeteleArticleReq request;

    public static final int DELETE_ARTICLE_CODE = 10005;

    public static final int DELETE_ARTICLE_RETRY_CODE = 10006;

    public DeteleArticleManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void prepare(String articleId) {
        request = new DeteleArticleReq();
        request.articleId = articleId;
        submit();
    }

    public void submit() {
        NetSource.getRetrofit().create(ApiAccount.class).deleteArticle(getHeaderMap(request), request)
                .enqueue(new DataManagerListener<BaseResult>(request) {
                    @Override
                    public Object parseResponse(Response<BaseResult> response) {
                        // The response type is BaseResult, which has no typed payload, so there is
                        // no inner object to unwrap here.
                        return super.parseResponse(response);
                    }

                    @Override
                    public int getCode(int code) {
                        // Same code whatever is passed; the retry code is reported separately through
                        // getRetryCode.
                        return DELETE_ARTICLE_CODE;
                    }

                    @Override
                    public int getRetryCode(int code) {
                        return DELETE_ARTICLE_RETRY_CODE;
                    }
                });
    }

    /**
     * Shows a waiting dialog on the screen until stopLoading().
     */
    public void execute(Context context) {
        showWaiting(context);
    }
}
