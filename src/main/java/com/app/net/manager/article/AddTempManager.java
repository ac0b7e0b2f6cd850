/*
 * Posts a temporary article request that holds an article ID, through ApiArticle.addTempArticle.
 * setArticleId lazily creates the public tempRequest and must run before sendAddTemp. sendAddTemp
 * sends the request and passes the response's obj payload to the listener.
 */
package com.app.net.manager.article;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.article.AddTempArtReq;
import com.app.net.res.ResultObject;
import com.app.net.res.article.DocArticleVo;

import retrofit2.Response;

public class AddTempManager extends BaseManager {

    public static final int tempAddCode = 52435;
    public static final int tempModifyCode = 68781;

    public  AddTempManager(RequestBack back) {
        super(back);
    }

    /**
     * Public and reused across calls; it stays null until setArticleId runs, and sendAddTemp
     * depends on it.
     */
    public AddTempArtReq tempRequest;

    /**
     * 设置文章ID
     * @param articleId 文章ID
     */
    public void setArticleId(String articleId) {
        if (tempRequest == null) {
            tempRequest = new AddTempArtReq();
        }
        tempRequest.articleId = articleId;
    }


    /**
     * 发送网络请求
     */
    public void sendAddTemp() {

        ApiArticle api=NetSource.getRetrofit().create(ApiArticle.class);
        api.addTempArticle(getHeaderMap(tempRequest),tempRequest).enqueue(new DataManagerListener<ResultObject<DocArticleVo>>(tempRequest) {

            @Override
            public Object parseResponse(Response<ResultObject<DocArticleVo>> response) {
                return response.body().getObj();
            }

            @Override
            public int getSuccessCode(int code) {
                // Both overrides ignore the incoming code and return these fixed constants.
                return tempAddCode;
            }

            @Override
            public int getErrorCode(int code) {
                return tempModifyCode;
            }
        });
    }

}
