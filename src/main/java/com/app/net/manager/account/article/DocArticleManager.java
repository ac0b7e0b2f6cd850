/*
 * Loads the article list through the BasePageManager base, whose pager field holds the
 * DocArticleReq. init creates the pager, setPublish sets its isPublish flag, and loadData posts it
 * and hands callers the list part of the response under fixed codes.
 */
package com.app.net.manager.account.article;

import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.account.ApiAccount;
import com.app.net.manager.base.BasePageManager;
import com.app.net.req.doc.DocArticleReq;
import com.app.net.res.ResultObject;
import com.app.net.res.article.DocArticleVo;

import retrofit2.Response;

/**
 * 医生文章列表接口
 */
public class DocArticleManager extends BasePageManager<DocArticleReq> {

    public static final int DOC_ARTICLE_LIST_CODE = 2010;

    public static final int DOC_ARTICLE_LIST_RETRY_CODE = 2011;

    @Override
    public void init() {
        pager = new DocArticleReq();
    }

    public DocArticleManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * status 为 1 时 isPublish 为 true，否则为 false
     * @param status
     */
    public void setPublish(int status){
        // If pager is still null because init has not run, the status is dropped without error and
        // is not applied later.
        if(pager != null){
            pager.isPublish = status==1;
        }
    }

    @Override
    public void loadData() {
        NetSource.getRetrofit().create(ApiAccount.class).getArticle(getHeaderMap(pager), pager)
                .enqueue(new DataManagerListener<ResultObject<DocArticleVo>>(pager) {
                    @Override
                    public Object parseResponse(Response<ResultObject<DocArticleVo>> response) {
                        // getList rather than getObj, so callers receive the collection of
                        // DocArticleVo items.
                        return response.body().getList();
                    }

                    @Override
                    public int getCode(int code) {
                        return DOC_ARTICLE_LIST_CODE;
                    }

                    @Override
                    public int getRetryCode(int code) {
                        return DOC_ARTICLE_LIST_RETRY_CODE;
                    }
                });
    }
}
