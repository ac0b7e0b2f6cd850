/*
 * Retrofit declaration of the article calls. Each method posts its request object as the body,
 * with caller-supplied headers, to the same relative path app/. Each returns a call typed to a
 * ResultObject of DocArticleVo.
 */
package com.app.net.manager.article;

import com.app.net.req.article.AddArticleReq;
import com.app.net.req.article.AddTempArtReq;
import com.app.net.req.article.ArtModifyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.article.DocArticleVo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiArticle {

    /**
     * 保存文章
     */
    @POST("app/")
    public Call<ResultObject<DocArticleVo>> addArticle(@HeaderMap Map<String, String> headerMap, @Body AddArticleReq req);

    /**
     * 修改文章
     */
    @POST("app/")
    public Call<ResultObject<DocArticleVo>> modifyArticle(@HeaderMap Map<String, String> headerMap,@Body ArtModifyReq req);

    /**
     * Used by AddTempManager with a request carrying only an article ID.
     */
    @POST("app/")
    public Call<ResultObject<DocArticleVo>> addTempArticle(@HeaderMap Map<String, String> headerMap,@Body AddTempArtReq req);
}
