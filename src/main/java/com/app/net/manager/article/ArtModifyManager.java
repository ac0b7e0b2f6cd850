/*
 * Sends article changes through ApiArticle.modifyArticle. setModifyFields lazily creates the
 * request and overwrites all six of its fields, and then sendModifyArticle posts it.
 * sendModifyArticle relies on setModifyFields having run first, since only that method creates the
 * request. The listener receives the response's obj payload together with this class's two fixed
 * codes.
 */
package com.app.net.manager.article;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.article.ArtModifyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.article.DocArticleContentApp;
import com.app.net.res.article.DocArticleVo;

import java.util.List;

import retrofit2.Response;

/**
 * 类名：文章修改
 */

public class ArtModifyManager extends BaseManager {
    public ArtModifyManager(RequestBack back) {
        super(back);
    }

    /**
     * Returned by getSuccessCode and getErrorCode in sendModifyArticle, regardless of the code
     * they receive.
     */
    public static final int modifySuccessCode = 68721;
    public static final int modifyFailureCode = 25485;

    ArtModifyReq modifyRequest;

    /**
     * 设置文章修改参数
     */
    public void setModifyFields(String articleType, String articleId, String title,
                                String content, List<DocArticleContentApp> contentApps, Boolean isPublish) {
        // Created once and reused, so a second call replaces every field set by the first.
        if (modifyRequest == null) {
            modifyRequest = new ArtModifyReq();
        }
        modifyRequest.articleType = articleType;
        modifyRequest.articleId = articleId;
        modifyRequest.title = title;
        modifyRequest.content = content;
        modifyRequest.contentApps = contentApps;
        modifyRequest.isPublish = isPublish;
    }

    /**
     * 修改文章
     */
    public void sendModifyArticle() {

        ApiArticle api =NetSource.getRetrofit().create(ApiArticle.class);
        api.modifyArticle(getHeaderMap(modifyRequest),modifyRequest).enqueue(new DataManagerListener<ResultObject<DocArticleVo>>(modifyRequest) {

            @Override
            public Object parseResponse(Response<ResultObject<DocArticleVo>> response) {
                return response.body().getObj();
            }

            @Override
            public int getSuccessCode(int code) {
                return modifySuccessCode;
            }

            @Override
            public int getErrorCode(int code) {
                return modifyFailureCode;
            }
        });
    }
}
