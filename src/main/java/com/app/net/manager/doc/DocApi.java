package com.app.net.manager.doc;

import com.app.net.req.SysParamBoolReq;
import com.app.net.req.doc.CheckReport1Req;
import com.app.net.req.doc.DataNullWarnReq;
import com.app.net.req.doc.DeptListBeanReq;
import com.app.net.req.doc.DocBusniessReq;
import com.app.net.req.doc.DocPhrasesAddReq;
import com.app.net.req.doc.DocPhrasesDeleteReq;
import com.app.net.req.doc.DocPhrasesListReq;
import com.app.net.req.doc.DocPhrasesSortReq;
import com.app.net.req.doc.InforSingleReq;
import com.app.net.req.doc.MyTeamReq;
import com.app.net.req.doc.SearchArtReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.article.DocArticleVo;
import com.app.net.res.doc.SysDocPhrases;
import com.app.net.res.doc.SysGbDept;
import com.app.net.res.doc.ZestListVo;
import com.app.net.res.other.SysInformation;
import com.app.net.res.team.TeamInfoVo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit interface for the doctor-side calls made by the managers here. Each method posts its
 * request object as the body, together with caller-supplied headers, and returns a Call that the
 * managers enqueue. Every method uses the same relative path "app/", so the path alone does not
 * tell the operations apart. DocPhrasesAddManager, for one, sets a service string on its request
 * to choose between add and modify.
 */
public interface DocApi {
    //查询当前业务参数是否有效
    @POST("app/")
    Call<ResultObject<Boolean>> querySysParamBool(@HeaderMap Map<String, String> headers, @Body SysParamBoolReq _req);

    /**
     * Returns ZestListVo directly rather than a ResultObject wrapper, so CheckReport1Manager reads
     * its vZestList field instead of calling getList().
     */
    @POST("app/")
    Call<ZestListVo> checkReport1(@HeaderMap Map<String, String> headers, @Body CheckReport1Req _req);

    //上报某个对象内存在某些字段为空
    @POST("app/")
    Call<BaseResult> reportDataNullWarn(@HeaderMap Map<String, String> headers, @Body DataNullWarnReq _req);

    /**
     * The departments come back inside a ResultObject, which DeptArtManager unpacks with
     * getList().
     */
    @POST("app/")
    Call<ResultObject<SysGbDept>> listDepts(@HeaderMap Map<String, String> headers, @Body DeptListBeanReq _req);

    //(医生端)增加或修改常用语
    @POST("app/")
    Call<ResultObject<SysDocPhrases>> addDocPhrases(@HeaderMap Map<String, String> headers, @Body DocPhrasesAddReq _req);

    //(医生端)删除常用语
    @POST("app/")
    Call<BaseResult> deleteDocPhrases(@HeaderMap Map<String, String> headers, @Body DocPhrasesDeleteReq _req);

    //(医生端)查询常用语
    @POST("app/")
    Call<ResultObject<SysDocPhrases>> listDocPhrases(@HeaderMap Map<String, String> headers, @Body DocPhrasesListReq _req);

    //(医生端)对常用语进行排序
    @POST("app/")
    Call<BaseResult> sortDocPhrases(@HeaderMap Map<String, String> headers, @Body DocPhrasesSortReq _req);


    //医生端查找文章
    @POST("app/")
    Call<ResultObject<DocArticleVo>> searchArt(@HeaderMap Map<String, String> headers, @Body SearchArtReq _req);

    //查询团队列表
    @POST("app/")
    Call<ResultObject<TeamInfoVo>> getMyTeam(@HeaderMap Map<String, String> headers, @Body MyTeamReq _req);

    /**
     * A single SysInformation comes back inside a ResultObject; InforSingleManager reads it with
     * getObj() after choosing the item by the typeName it sets.
     */
    @POST("app/")
    Call<ResultObject<SysInformation>> getInforSingle(@HeaderMap Map<String, String> headers, @Body InforSingleReq _req);

    /**
     * 业务设置: opens or closes the doctor's services, with their prices and reply limit.
     */
    @POST("app/")
    Call<BaseResult> setupDocService(@HeaderMap Map<String, String> headers, @Body DocBusniessReq req);

}
