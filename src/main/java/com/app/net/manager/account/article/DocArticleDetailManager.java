/*
 * Fetches one article's detail by id and hands callers the article object from the response,
 * reported under ARTICLE_DETAIL_CODE or ARTICLE_DETAIL_RETRY_CODE. prepare only stores the id in a
 * new request and does not send it, so submit must follow. Before any prepare, request is still
 * null.
 */
package com.app.net.manager.account.article;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.account.ApiAccount;
import com.app.net.req.doc.DocArticleDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.article.DocArticleVo;

import retrofit2.Response;

public class DocArticleDetailManager extends BaseManager {

    DocArticleDetailReq request;

    public static final int ARTICLE_DETAIL_CODE = 2210;

    public static final int ARTICLE_DETAIL_RETRY_CODE = 2211;

    public DocArticleDetailManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void prepare(String articleId,Boolean isEdit) {
        request = new DocArticleDetailReq();
        request.articleId = articleId;
    }

    public void submit() {
        NetSource.getRetrofit().create(ApiAccount.class).getArticleDetail(getHeaderMap(request), request)
                .enqueue(new DataManagerListener<ResultObject<DocArticleVo>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<DocArticleVo>> response) {
                        // The detail comes back as the single obj of the wrapper, not as a list as
                        // in the article list manager.
                        return response.body().getObj();
                    }

                    @Override
                    public int getCode(int code) {
                        return ARTICLE_DETAIL_CODE;
                    }

                    @Override
                    public int getRetryCode(int code) {
                        return ARTICLE_DETAIL_RETRY_CODE;
                    }
                });
    }
}
