/*
 * Declares the Retrofit calls for meeting remote consultations: submitting consultation data,
 * operating on a consultation, inviting, evaluating, accepting an evaluation and giving a
 * suggestion. Every method POSTs to the same path app/ with caller-supplied headers and a typed
 * body, so on the wire they differ only by headers and body.
 */
package com.app.net.manager.meet;

import com.app.net.req.meet.MeetConsultDataReq;
import com.app.net.req.meet.MeetConsultEvaluateAcceptReq;
import com.app.net.req.meet.MeetConsultEvaluateReq;
import com.app.net.req.meet.MeetConsultInviteReq;
import com.app.net.req.meet.MeetConsultReq;
import com.app.net.req.meet.MeetConsultSuggest;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultGroup;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * invite is the only call whose result is a bare BaseResult rather than a ResultObject of
 * ConsultGroup, so its manager reads the whole body instead of an inner object.
 */
public interface ApiMeetConsult {

    /**
     * 提交会议远程会诊信息
     */
    @POST("app/")
    Call<ResultObject<ConsultGroup>> getConsultData(@HeaderMap Map<String, String> headers,
                                                    @Body MeetConsultDataReq req);

    /**
     * 会议远程会诊操作
     */
    @POST("app/")
    Call<ResultObject<ConsultGroup>> operateConsult(@HeaderMap Map<String, String> headers,
                                                    @Body MeetConsultReq req);

    /**
     * 邀请
     */
    @POST("app/")
    Call<BaseResult> invite(@HeaderMap Map<String, String> headers,
                            @Body MeetConsultInviteReq req);

    /**
     * 提交远程会诊评价
     */
    @POST("app/")
    Call<ResultObject<ConsultGroup>> evaluate(@HeaderMap Map<String, String> headers,
                                              @Body MeetConsultEvaluateReq req);

    /**
     * 接受远程会诊评价
     */
    @POST("app/")
    Call<ResultObject<ConsultGroup>> acceptEvaluate(@HeaderMap Map<String, String> headers,
                                                    @Body MeetConsultEvaluateAcceptReq req);

    /**
     * 会诊建议
     */
    @POST("app/")
    Call<ResultObject<ConsultGroup>> suggest(@HeaderMap Map<String, String> headers,
                                             @Body MeetConsultSuggest req);

}
