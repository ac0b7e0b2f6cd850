/*
 * Builds an article save request and posts it through ApiArticle.addArticle. One request object is
 * created lazily and shared by every method. saveArticle fills it and sends it at once, while
 * saveArticleWithId only fills it, picking the add or modify service from the ID, so
 * sendAddArticle must follow.
 */
package com.app.net.manager.article;

import android.text.TextUtils;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.article.AddArticleReq;
import com.app.net.res.ResultObject;
import com.app.net.res.article.DocArticleContentApp;
import com.app.net.res.article.DocArticleVo;

import java.util.List;

import retrofit2.Response;

/**
 * 类名：保存文章的管理类
 */

public class AddArtManager extends BaseManager {

    /**
     * Returned by getSuccessCode and getErrorCode in sendAddArticle, whatever code they receive.
     */
    public static final int addCode = 77810;
    public static final int modifyCode = 74574;

    AddArticleReq request;

    public AddArtManager(RequestBack back) {
        super(back);
    }

    public void saveArticle(String articleType, String title,
                            String content, List<DocArticleContentApp> contentApps,
                            Boolean isPublish) {
        if (request == null) {
            request = new AddArticleReq();
        }
        // Fields not set here, such as service and articleId, keep the values left by an earlier
        // saveArticleWithId call on the reused request.
        request.articleType=articleType;
        request.title = title;
        request.content = content;
        request.contentApps = contentApps;
        request.isPublish = isPublish;
        sendAddArticle();
    }

    /**
     * 保存文章，无文章ID时新增，有文章ID时修改
     *
     * @param articleId   文章ID
     * @param title       文章标题
     * @param contentApps 文章内容
     * @param isPublish   是否发布
     */
    public void saveArticleWithId( String articleId, String title, List<DocArticleContentApp> contentApps, boolean isPublish) {
        if (request == null) {
            request = new AddArticleReq();
        }
        // A null or empty ID selects the add service: "" gives nethos.article.add.v2, while "12"
        // gives nethos.article.modify.v2.
        if (TextUtils.isEmpty( articleId)) {
            request.service = "nethos.article.add.v2";
        }
        if (!TextUtils.isEmpty( articleId)) {
            request.service = "nethos.article.modify.v2";
        }
        request.articleType="APP";
        request.title = title;
        request.contentApps = contentApps;
        request.isPublish = isPublish;
        // Content is cleared, leaving contentApps as the body; nothing is sent here.
        request.content = null;
        request.articleId= articleId;
    }


    /**
     * Sends the shared request as it stands, so saveArticle or saveArticleWithId must have created
     * it first.
     */
    public void sendAddArticle(){

        ApiArticle api=NetSource.getRetrofit().create(ApiArticle.class);
        api.addArticle(getHeaderMap(request),request).enqueue(new DataManagerListener<ResultObject<DocArticleVo>>(request) {

            @Override
            public Object parseResponse(Response<ResultObject<DocArticleVo>> response) {
                return response.body().getObj();
            }

            @Override
            public int getSuccessCode(int code) {
                return addCode;
            }

            @Override
            public int getErrorCode(int code) {
                return modifyCode;
            }
        });
    }
}
