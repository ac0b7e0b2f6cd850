/*
 * Retrofit interface declaring the patient-related calls the managers make; instances come from
 * NetSource's Retrofit through create(ApiPat.class). Every method posts to the same relative path
 * "app/" with caller-built headers and a request object as the body. Since the path never changes,
 * the operation is told apart by what the headers and body carry, such as the service name
 * AddPatGroupManager sets on its request. The declared return type decides how the response is
 * read: most wrap their payload in ResultObject, nine use plain BaseResult, and zheEr and
 * messageDetailVip return their own types directly.
 */
package com.app.net.manager.pat;

import com.app.net.req.pat.AddGroupForPatReq;
import com.app.net.req.pat.AddMemberToGroupReq;
import com.app.net.req.pat.AddPatGroupReq;
import com.app.net.req.pat.AddRecordReq;
import com.app.net.req.pat.ChangePatReq;
import com.app.net.req.pat.DeleteMemberReq;
import com.app.net.req.pat.DeletePatGroupReq;
import com.app.net.req.pat.DeteleRecordReq;
import com.app.net.req.pat.GroupSendReq;
import com.app.net.req.pat.LastChatListReq;
import com.app.net.req.pat.MemberListReq;
import com.app.net.req.pat.MessageDetailReq;
import com.app.net.req.pat.ModifyRecordReq;
import com.app.net.req.pat.PatChatUnReadReq;
import com.app.net.req.pat.PatConsultListReq;
import com.app.net.req.pat.PatDetailReq;
import com.app.net.req.pat.PatGroupListReq;
import com.app.net.req.pat.PatGroupSortReq;
import com.app.net.req.pat.PatListReq;
import com.app.net.req.pat.PatMedicalModifyReq;
import com.app.net.req.pat.PatMedicalReq;
import com.app.net.req.pat.PatMedicalhistroyReq;
import com.app.net.req.pat.PatPlusReq;
import com.app.net.req.pat.PatkeyListReq;
import com.app.net.req.pat.SendMessageReq;
import com.app.net.req.pat.SetAllReadReq;
import com.app.net.req.pat.ZheErReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.check.BookEmrPatient;
import com.app.net.res.consult.ConsultInfoVo;
import com.app.net.res.pat.ChatVIPMsg;
import com.app.net.res.pat.DocPatGroup;
import com.app.net.res.pat.DocPatGroupVo;
import com.app.net.res.pat.FollowDocpatResult;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.net.res.pat.FollowMessage;
import com.app.net.res.pat.FollowMessageVo;
import com.app.net.res.pat.SysMedicalHistroyResult;
import com.app.net.res.pat.SysPatHealthRecordResult;
import com.app.net.res.pat.SysPatHealthRecordVo;
import com.app.net.res.pat.ZheErBeanVo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 患者请求
 */


public interface ApiPat {

    @POST("app/")
    Call<ResultObject<FollowDocpatVoResult>> patList(@HeaderMap Map<String, String> headers, @Body PatListReq req);


    @POST("app/")
    Call<ResultObject<FollowDocpatVoResult>> patDetail(@HeaderMap Map<String, String> headers, @Body PatDetailReq req);


    @POST("app/")
    Call<ResultObject<FollowMessageVo>> lastChatList(@HeaderMap Map<String, String> headers, @Body LastChatListReq req);

    /**
     * messageDetail and messageDetailVip take the same MessageDetailReq but read the response
     * differently: one as a ResultObject<FollowMessage>, the other as a bare ChatVIPMsg.
     */
    @POST("app/")
    Call<ResultObject<FollowMessage>> messageDetail(@HeaderMap Map<String, String> headers, @Body MessageDetailReq req);

    /**
     * ChatVIPSendManger uses this one call for both single and mass sends and switches between
     * them only by the service name in the request.
     */
    @POST("app/")
    Call<BaseResult> sendMessage(@HeaderMap Map<String, String> headers, @Body SendMessageReq req);


    @POST("app/")
    Call<ResultObject<FollowDocpatResult>> changePat(@HeaderMap Map<String, String> headers, @Body ChangePatReq req);


    @POST("app/")
    Call<ZheErBeanVo> zheEr(@HeaderMap Map<String, String> headers, @Body ZheErReq req);


    @POST("app/")
    Call<ResultObject<SysPatHealthRecordVo>> patMedicalModify(@HeaderMap Map<String, String> headers, @Body PatMedicalModifyReq req);


    @POST("app/")
    Call<ResultObject<SysPatHealthRecordResult>> patMedical(@HeaderMap Map<String, String> headers, @Body PatMedicalReq req);



    @POST("app/")
    Call<ResultObject<SysMedicalHistroyResult>> patMedicalHistory(@HeaderMap Map<String, String> headers, @Body PatMedicalhistroyReq req);


    /**
     * The payload is a single Integer inside the ResultObject rather than a data object.
     */
    @POST("app/")
    Call<ResultObject<Integer>> patChatUnRead(@HeaderMap Map<String, String> headers, @Body PatChatUnReadReq req);


    @POST("app/")
    Call<ResultObject<BookEmrPatient>> patKeyList(@HeaderMap Map<String, String> headers, @Body PatkeyListReq req);


    @POST("app/")
    Call<ResultObject<DocPatGroupVo>> patGroupList(@HeaderMap Map<String, String> headers, @Body PatGroupListReq req);



    /**
     * AddPatGroupManager also renames groups through this call, sending the same request type with
     * a different service name.
     */
    @POST("app/")
    Call<ResultObject<DocPatGroup>> addPatGroup(@HeaderMap Map<String, String> headers, @Body AddPatGroupReq req);

    @POST("app/")
    Call<BaseResult> deletePatGroup(@HeaderMap Map<String, String> headers, @Body DeletePatGroupReq req);


    /**
     * Returns only BaseResult, while AddGroupForPatManager types its listener with
     * ResultObject<DocPatGroup>.
     */
    @POST("app/")
    Call<BaseResult> addGroupForPat(@HeaderMap Map<String, String> headers, @Body AddGroupForPatReq req);


    @POST("app/")
    Call<ResultObject<DocPatGroup>> patGroupSort(@HeaderMap Map<String, String> headers, @Body PatGroupSortReq req);




    @POST("app/")
    Call<BaseResult> deleteRecord(@HeaderMap Map<String, String> headers, @Body DeteleRecordReq req);


    @POST("app/")
    Call<ResultObject<FollowDocpatVoResult>> memberList(@HeaderMap Map<String, String> headers, @Body MemberListReq req);



    @POST("app/")
    Call<BaseResult> deleteMember(@HeaderMap Map<String, String> headers, @Body DeleteMemberReq req);


    @POST("app/")
    Call<ResultObject<SysMedicalHistroyResult>> modifyRecord(@HeaderMap Map<String, String> headers, @Body ModifyRecordReq req);



    /**
     * AddMemberToGroupManager calls this with one group id and one patient id string.
     */
    @POST("app/")
    Call<BaseResult> addMemberToGroup(@HeaderMap Map<String, String> headers, @Body AddMemberToGroupReq req);


    @POST("app/")
    Call<BaseResult> setAllRead(@HeaderMap Map<String, String> headers, @Body SetAllReadReq req);


    /**
     * GroupSendMsgManager sends a list of follow ids with text or an attachment through this call.
     */
    @POST("app/")
    Call<BaseResult> groupSend(@HeaderMap Map<String, String> headers, @Body GroupSendReq req);


    @POST("app/")
    Call<ResultObject<SysMedicalHistroyResult>> addRecord(@HeaderMap Map<String, String> headers, @Body AddRecordReq req);


    @POST("app/")
    Call<ResultObject<ConsultInfoVo>> patConsultList(@HeaderMap Map<String, String> headers, @Body PatConsultListReq req);


    @POST("app/")
    Call<BaseResult> patPlus(@HeaderMap Map<String, String> headers, @Body PatPlusReq req);


    /**
     * ChatVIPManger pages through this call, changing only the page number on a reused request.
     */
    @POST("app/")
    Call<ChatVIPMsg> messageDetailVip(@HeaderMap Map<String, String> headers, @Body MessageDetailReq req);

}
