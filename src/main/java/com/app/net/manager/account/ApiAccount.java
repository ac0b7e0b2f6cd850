/*
 * Retrofit interface for the doctor's account, article, attachment, income and message calls.
 * NetSource builds it, and the managers enqueue the Call it returns. All methods post to the same
 * path, so the server can tell them apart only by the request body. Each JSON method also takes
 * the header map that the manager's getHeaders builds from that same request object. Replies are
 * ResultObject wrappers whose obj the managers hand on, BaseResult for plain acknowledgements, and
 * IncomeRes for the paged income list. The three multipart uploads send the request fields as
 * separate text parts and take a sign header instead of the header map.
 */
package com.app.net.manager.account;

import com.app.net.req.BasePager;
import com.app.net.req.IncomeReq;
import com.app.net.req.LoginBeanReq;
import com.app.net.req.account.AllReadReq;
import com.app.net.req.account.PhoneModifyReq;
import com.app.net.req.account.PushIdReq;
import com.app.net.req.account.UnReadCountReq;
import com.app.net.req.account.UpdatePasswordReq;
import com.app.net.req.doc.AddArticleReq;
import com.app.net.req.doc.ChangeArticleReq;
import com.app.net.req.doc.CommentListReq;
import com.app.net.req.doc.DeteleArticleReq;
import com.app.net.req.doc.DocArticleDetailReq;
import com.app.net.req.doc.DocArticleReq;
import com.app.net.req.doc.DocDetailReq;
import com.app.net.req.doc.EditDocInfoReq;
import com.app.net.req.doc.GradeArticleReq;
import com.app.net.req.hos.MessageNoReadReq;
import com.app.net.req.hos.MsgBoxItemReq;
import com.app.net.req.other.SetReadReq;
import com.app.net.req.register.RegisterReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;
import com.app.net.res.account.SysPat;
import com.app.net.res.article.DocArticleVo;
import com.app.net.res.cash.IncomeRes;
import com.app.net.res.doc.DocArticleVoResult;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.doc.SysDocVo;
import com.app.net.res.hos.SysMessageboxVo;
import com.app.net.res.team.TeamInfoVo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The account's operations. Every call posts to "app/"; the body's service names it.
 */
public interface ApiAccount {

    /**
     * LoginManager reads two things from this reply: the token, which it saves before anything
     * else, and obj as the logged-in doctor's SysDoc.
     */
    @POST("app/")
    Call<ResultObject<SysDoc>> login(@HeaderMap Map<String, String> headers, @Body LoginBeanReq req);

    /**
     * The reply's obj is typed SysPat here, while the other account calls that return a person
     * return SysDoc.
     */
    @POST("app/")
    Call<ResultObject<SysPat>> register(@HeaderMap Map<String, String> headers, @Body RegisterReq req);

    @POST("app/")
    Call<ResultObject<SysDoc>> modifyPhone(@HeaderMap Map<String, String> headers, @Body PhoneModifyReq req);

    @POST("app/")
    Call<ResultObject<SysDoc>> updatePassword(@HeaderMap Map<String, String> headers, @Body UpdatePasswordReq req);

    @POST("app/")
    Call<BaseResult> uploadPushId(@HeaderMap Map<String, String> headers, @Body PushIdReq req);

    /**
     * Both this and getNoReadCount answer a boxed Integer that may be absent, so a caller has to
     * handle a null obj; MessageNoReadManager turns it into 0.
     */
    @POST("app/")
    Call<ResultObject<Integer>> getUnreadCount(@HeaderMap Map<String, String> headers, @Body UnReadCountReq req);

    @POST("app/")
    Call<BaseResult> setRead(@HeaderMap Map<String, String> headers, @Body SetReadReq req);

    /**
     * The body is a BasePager, so pageNo and pageSize travel with the request; the service comes
     * from whichever subclass the caller passes.
     */
    @POST("app/")
    Call<ResultObject<TeamInfoVo>> queryTeamInfo(@HeaderMap Map<String, String> headers, @Body BasePager req);

    @POST("app/")
    Call<ResultObject<SysDocVo>> getCommentList(@HeaderMap Map<String, String> headers, @Body CommentListReq req);

    @POST("app/")
    Call<ResultObject<DocArticleVoResult>> addArticle(@HeaderMap Map<String, String> headers, @Body AddArticleReq req);

    @POST("app/")
    Call<ResultObject<DocArticleVoResult>> changeArticle(@HeaderMap Map<String, String> headers, @Body ChangeArticleReq req);

    @POST("app/")
    Call<ResultObject<DocArticleVoResult>> gradeArticle(@HeaderMap Map<String, String> headers, @Body GradeArticleReq req);

    @POST("app/")
    Call<BaseResult> deleteArticle(@HeaderMap Map<String, String> headers, @Body DeteleArticleReq req);

    /**
     * getArticle and getArticleDetail both answer a DocArticleVo, while getArticleDetailResult
     * sends the same DocArticleDetailReq as getArticleDetail but reads a DocArticleVoResult.
     */
    @POST("app/")
    Call<ResultObject<DocArticleVo>> getArticle(@HeaderMap Map<String, String> headers, @Body DocArticleReq req);

    @POST("app/")
    Call<ResultObject<DocArticleVo>> getArticleDetail(@HeaderMap Map<String, String> headers, @Body DocArticleDetailReq req);

    /**
     * Each text part is a RequestBody the caller builds. The file is an unnamed
     * MultipartBody.Part, so its form-data name and file name are set when that part is built, not
     * here.
     */
    @Multipart
    @POST("app/")
    Call<ResultObject<SysAttachment>> uploadSimpleAttachment(@Header("sign") String sign,
            @Part("service") RequestBody service, @Part("spid") RequestBody spid,
            @Part("oper") RequestBody oper, @Part("channel") RequestBody channel,
            @Part("random") RequestBody random, @Part("version") RequestBody version,
            @Part MultipartBody.Part file);

    /**
     * Same parts as uploadSimpleAttachment plus attaModelType, fileName and fileType. Retrofit
     * writes parts in parameter order, so uploadFileAttachment below differs only in sending
     * fileType before fileName.
     */
    @Multipart
    @POST("app/")
    Call<ResultObject<SysAttachment>> uploadAttachment(@Header("sign") String sign,
            @Part("service") RequestBody service, @Part("spid") RequestBody spid,
            @Part("oper") RequestBody oper, @Part("channel") RequestBody channel,
            @Part("random") RequestBody random, @Part("attaModelType") RequestBody attaModelType,
            @Part("fileName") RequestBody fileName, @Part("fileType") RequestBody fileType,
            @Part("version") RequestBody version, @Part MultipartBody.Part file);

    @Multipart
    @POST("app/")
    Call<ResultObject<SysAttachment>> uploadFileAttachment(@Header("sign") String sign,
            @Part("service") RequestBody service, @Part("spid") RequestBody spid,
            @Part("oper") RequestBody oper, @Part("channel") RequestBody channel,
            @Part("random") RequestBody random, @Part("attaModelType") RequestBody attaModelType,
            @Part("fileType") RequestBody fileType, @Part("fileName") RequestBody fileName,
            @Part("version") RequestBody version, @Part MultipartBody.Part file);

    @POST("app/")
    Call<ResultObject<SysDoc>> editDocInfo(@HeaderMap Map<String, String> headers, @Body EditDocInfoReq req);

    @POST("app/")
    Call<ResultObject<SysDocVo>> getDocCard(@HeaderMap Map<String, String> headers, @Body DocDetailReq req);

    /**
     * The reply is not wrapped in ResultObject. IncomeManager reads the IncomeRes whole and takes
     * its paginator to move the page state.
     */
    @POST("app/")
    Call<IncomeRes> getIncome(@HeaderMap Map<String, String> headers, @Body IncomeReq req);

    @POST("app/")
    Call<BaseResult> setAllRead(@HeaderMap Map<String, String> headers, @Body AllReadReq req);

    @POST("app/")
    Call<ResultObject<Integer>> getNoReadCount(@HeaderMap Map<String, String> headers, @Body MessageNoReadReq req);

    @POST("app/")
    Call<ResultObject<SysMessageboxVo>> getMsgBoxItem(@HeaderMap Map<String, String> headers, @Body MsgBoxItemReq req);

    @POST("app/")
    Call<ResultObject<DocArticleVoResult>> getArticleDetailResult(@HeaderMap Map<String, String> headers, @Body DocArticleDetailReq req);
}
