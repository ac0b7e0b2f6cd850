/*
 * Sends a grade flag for one article and reports the outcome under fixed codes. prepare builds a
 * fresh request from the article id and the isFavor flag and calls submit at once, so callers need
 * only prepare. A bare submit resends the last request.
 */
package com.app.net.manager.account.article;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.account.ApiAccount;
import com.app.net.req.doc.GradeArticleReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocArticleVoResult;

import retrofit2.Response;

/**
 * 点赞文章接口
 */
public class GradeArticleManager extends BaseManager {

    GradeArticleReq request;

    public static final int GRADE_ARTICLE_CODE = 15152;

    public static final int GRADE_ARTICLE_RETRY_CODE = 15153;

    public GradeArticleManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void prepare(String articleId,Boolean isFavor) {
        request = new GradeArticleReq();
        request.articleId = articleId;
        // isFavor is stored in the isGrade field. Because it is a boxed Boolean, a null is copied
        // through unchanged.
        request.isGrade = isFavor;
        submit();
    }

    public void submit() {
        NetSource.getRetrofit().create(ApiAccount.class).gradeArticle(getHeaderMap(request), request)
                .enqueue(new DataManagerListener<ResultObject<DocArticleVoResult>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<DocArticleVoResult>> response) {
                        // Callers get the DocArticleVoResult inside the wrapper.
                        return response.body().getObj();
                    }

                    @Override
                    public int getCode(int code) {
                        return GRADE_ARTICLE_CODE;
                    }

                    @Override
                    public int getRetryCode(int code) {
                        return GRADE_ARTICLE_RETRY_CODE;
                    }
                });
    }
}
