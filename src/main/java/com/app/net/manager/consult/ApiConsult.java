/*
 * Declares the Retrofit calls for consultations, group consultations and doctor lists. The
 * managers in this package turn it into a live service with
 * NetSource.getRetrofit().create(ApiConsult.class) and enqueue one call per send. Every method
 * posts to the same relative path "app/", so calls differ only in their request body and the
 * result type the reply is parsed into. Headers arrive as a map that the caller builds for each
 * request, and the body object is serialized as the POST body. Methods that only acknowledge
 * return BaseResult, while those carrying data wrap it in ResultObject, whose obj or list part the
 * managers unwrap.
 */
package com.app.net.manager.consult;

import com.app.net.req.consult.CancelReq;
import com.app.net.req.consult.ConsultChatReq;
import com.app.net.req.consult.ConsultDetailReq;
import com.app.net.req.consult.ConsultFinishReq;
import com.app.net.req.consult.ConsultGiveRelpyReq;
import com.app.net.req.consult.ConsultGroupApplyAssReq;
import com.app.net.req.consult.ConsultGroupApplyReq;
import com.app.net.req.consult.ConsultGroupDetailReq;
import com.app.net.req.consult.ConsultGroupFeeReq;
import com.app.net.req.consult.ConsultIdeaReq;
import com.app.net.req.consult.ConsultIllnessModifyReq;
import com.app.net.req.consult.ConsultMessageReq;
import com.app.net.req.consult.ConsultMsgReBackReq;
import com.app.net.req.consult.ConsultPicCountReq;
import com.app.net.req.consult.ConsultRemarkReq;
import com.app.net.req.consult.ConsultReplyReq;
import com.app.net.req.consult.ConsultTeamGrabReq;
import com.app.net.req.consult.ConsultTestReq;
import com.app.net.req.consult.ConsultVideosReq;
import com.app.net.req.consult.PicCountReq;
import com.app.net.req.consult.PlanConsultTimeReq;
import com.app.net.req.consult.TeamConsultListReq;
import com.app.net.req.doc.DocListReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;
import com.app.net.res.consult.ConsultGroup;
import com.app.net.res.consult.ConsultGroupFee;
import com.app.net.res.consult.ConsultGroupVoResult;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoNoHandleCountModel;
import com.app.net.res.consult.ConsultInfoVo;
import com.app.net.res.consult.ConsultMessageVo;
import com.app.net.res.other.IndexModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Because the path never varies, the server has to tell requests apart from the body.
 * ConsultCancelManager, for example, puts a service name such as nethos.consult.info.docpic.cancel
 * in the CancelReq it sends. A Retrofit Call can be executed only once, which is why each send in
 * the managers builds a fresh one from this interface.
 */
public interface ApiConsult {
    // 取消咨询
    @POST("app/")
    Call<BaseResult> cancelConsult(@HeaderMap Map<String, String> headers, @Body CancelReq params);

    // 咨询聊天
    @POST("app/")
    Call<ResultObject<ConsultMessageVo>> consultChat(@HeaderMap Map<String, String> headers, @Body ConsultChatReq params);

    // 咨询详情
    @POST("app/")
    Call<ResultObject<ConsultInfoVo>> consultDetail(@HeaderMap Map<String, String> headers, @Body ConsultDetailReq params);

    // 完结咨询
    @POST("app/")
    Call<BaseResult> finishConsult(@HeaderMap Map<String, String> headers, @Body ConsultFinishReq params);

    /**
     * Unlike the other reply-style calls, this one expects data back: an Integer wrapped in
     * ResultObject rather than a plain BaseResult.
     */
    @POST("app/")
    Call<ResultObject<Integer>> giveConsultReply(@HeaderMap Map<String, String> headers, @Body ConsultGiveRelpyReq params);

    /**
     * ConsultGroupApplyAssManager returns the ConsultGroup from getObj out of parseResponse. This
     * call shares that result type with applyConsultGroup and differs from it only in its body
     * class.
     */
    @POST("app/")
    Call<ResultObject<ConsultGroup>> applyConsultGroupAssist(@HeaderMap Map<String, String> headers, @Body ConsultGroupApplyAssReq params);

    // 申请会诊
    @POST("app/")
    Call<ResultObject<ConsultGroup>> applyConsultGroup(@HeaderMap Map<String, String> headers, @Body ConsultGroupApplyReq params);

    // 会诊详情
    @POST("app/")
    Call<ResultObject<ConsultGroupVoResult>> consultGroupDetail(@HeaderMap Map<String, String> headers, @Body ConsultGroupDetailReq params);

    // 会诊费用查询
    @POST("app/")
    Call<ResultObject<ConsultGroupFee>> consultGroupFee(@HeaderMap Map<String, String> headers, @Body ConsultGroupFeeReq params);

    // 提交咨询建议
    @POST("app/")
    Call<BaseResult> submitConsultIdea(@HeaderMap Map<String, String> headers, @Body ConsultIdeaReq params);

    // 修改病情描述
    @POST("app/")
    Call<ResultObject<ConsultInfo>> modifyConsultIllness(@HeaderMap Map<String, String> headers, @Body ConsultIllnessModifyReq params);

    // 咨询消息
    @POST("app/")
    Call<ResultObject<ConsultMessageVo>> consultMessage(@HeaderMap Map<String, String> headers, @Body ConsultMessageReq params);

    // 消息回退
    @POST("app/")
    Call<BaseResult> recallConsultMessage(@HeaderMap Map<String, String> headers, @Body ConsultMsgReBackReq params);

    // 未处理咨询数量
    @POST("app/")
    Call<ResultObject<ConsultInfoNoHandleCountModel>> consultPicCount(@HeaderMap Map<String, String> headers, @Body ConsultPicCountReq params);

    // 完善病历
    @POST("app/")
    Call<BaseResult> consultRemark(@HeaderMap Map<String, String> headers, @Body ConsultRemarkReq params);

    // 咨询答复
    @POST("app/")
    Call<BaseResult> replyConsult(@HeaderMap Map<String, String> headers, @Body ConsultReplyReq params);

    // 团队抢单
    @POST("app/")
    Call<BaseResult> grabConsultTeam(@HeaderMap Map<String, String> headers, @Body ConsultTeamGrabReq params);

    // 测试会诊
    @POST("app/")
    Call<ResultObject<ConsultGroup>> consultTest(@HeaderMap Map<String, String> headers, @Body ConsultTestReq params);

    // 视频问诊
    @POST("app/")
    Call<ResultObject<ConsultInfo>> consultVideos(@HeaderMap Map<String, String> headers, @Body ConsultVideosReq params);

    /**
     * Not to be confused with consultPicCount: this one takes a PicCountReq and returns an
     * IndexModel instead of a ConsultInfoNoHandleCountModel.
     */
    @POST("app/")
    Call<ResultObject<IndexModel>> picCount(@HeaderMap Map<String, String> headers, @Body PicCountReq params);

    // 设置咨询时间
    @POST("app/")
    Call<BaseResult> planConsultTime(@HeaderMap Map<String, String> headers, @Body PlanConsultTimeReq params);

    // 团队接诊列表
    @POST("app/")
    Call<ResultObject<ConsultInfo>> teamConsultList(@HeaderMap Map<String, String> headers, @Body TeamConsultListReq params);

    /**
     * DocListManager reads the getList part of this reply rather than getObj, for the hosId and
     * deptId it puts in DocListReq.
     */
    @POST("app/")
    Call<ResultObject<SysDoc>> docList(@HeaderMap Map<String, String> headers, @Body DocListReq params);

    /**
     * Takes the same ConsultVideosReq body as consultVideos but parses the reply as a ConsultGroup
     * instead of a ConsultInfo.
     */
    @POST("app/")
    Call<ResultObject<ConsultGroup>> consultVideoGroup(@HeaderMap Map<String, String> headers, @Body ConsultVideosReq params);
}
