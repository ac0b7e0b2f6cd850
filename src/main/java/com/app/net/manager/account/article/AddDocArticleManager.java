/*
 * Builds an add-article request from the author id, title, optional title picture and content,
 * then posts it through the account API and reports the result under fixed codes. prepare must run
 * before submit, because prepare is the only place that creates request. submit reuses whatever
 * prepare last built, so calling submit twice sends the same request twice.
 */
package com.app.net.manager.account.article;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.account.ApiAccount;
import com.app.net.req.doc.AddArticleReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocArticleVoResult;

import retrofit2.Response;

/**
 * 添加文章
 */
public class AddDocArticleManager extends BaseManager {


    AddArticleReq request;

    public static final int ADD_ARTICLE_CODE = 3501;
    public static final int ADD_ARTICLE_RETRY_CODE = 3502;


    public AddDocArticleManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void prepare(String doctorId, String title, @Nullable String titlePicId, String content) {
        request = new AddArticleReq();
        request.userId = doctorId;
        request.title = title;

        // Both null and "" skip this assignment, so titlePicId keeps whatever a new AddArticleReq
        // holds.
        if(!TextUtils.isEmpty(titlePicId)){
            request.titlePicId = titlePicId;
        }

        request.content = content;
    }

    public void submit() {
        NetSource.getRetrofit().create(ApiAccount.class).addArticle(getHeaderMap(request), request)
                .enqueue(new DataManagerListener<ResultObject<DocArticleVoResult>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<DocArticleVoResult>> response) {
                        // Callers receive the inner object of the ResultObject wrapper, not the
                        // wrapper itself.
                        return response.body().getObj();
                    }

                    @Override
                    public int getCode(int code) {
                        // Returned whatever code is passed, so every callback for this request
                        // sees one code.
                        return ADD_ARTICLE_CODE;
                    }

                    @Override
                    public int getRetryCode(int code) {
                        return ADD_ARTICLE_RETRY_CODE;
                    }
                });
    }
}
