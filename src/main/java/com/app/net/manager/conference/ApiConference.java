/*
 * Retrofit interface for the meeting features: booking, password check, department list, joining,
 * cancelling, completing, detail, list, doctor search and report update. All ten methods post to
 * the same path "app/", so the URL alone does not identify the operation, and
 * BookConferenceManager sets a service field in the body to choose one. Calls that only report
 * success return BaseResult, while the others return a ResultObject that the managers unwrap
 * through getObj or getList.
 */
package com.app.net.manager.conference;

import com.app.net.req.conference.BookConferenceReq;
import com.app.net.req.conference.CheckPswMeetingReq;
import com.app.net.req.conference.DeptListReq;
import com.app.net.req.conference.IntoMeetingReq;
import com.app.net.req.conference.MeetingCancelReq;
import com.app.net.req.conference.MeetingCompleteReq;
import com.app.net.req.conference.MeetingDetailReq;
import com.app.net.req.conference.MeetingListReq;
import com.app.net.req.conference.SearchDocReq;
import com.app.net.req.conference.UpdateReportReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;
import com.app.net.res.conference.MeetingRecords;
import com.app.net.res.conference.MeetingRecordsVo;
import com.app.net.res.conference.SysDeptVo;
import com.app.net.res.video.VideoInfoVo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiConference {

    @POST("app/")
    Call<ResultObject<MeetingRecords>> bookConference(@HeaderMap Map<String, String> headerMap, @Body BookConferenceReq bookConferenceReq);
    @POST("app/")
    Call<BaseResult> checkPswMeeting(@HeaderMap Map<String, String> headerMap, @Body CheckPswMeetingReq pswMeetingReq);
    @POST("app/")
    Call<ResultObject<SysDeptVo>> getDeptList(@HeaderMap Map<String, String> headerMap, @Body DeptListReq deptListReq);
    @POST("app/")
    Call<ResultObject<VideoInfoVo>> intoMeeting(@HeaderMap Map<String, String> headerMap, @Body IntoMeetingReq intoMeetingReq);
    @POST("app/")
    Call<BaseResult> cancelMeeting(@HeaderMap Map<String, String> headerMap, @Body MeetingCancelReq meetingCancelReq);
    @POST("app/")
    Call<BaseResult> completeMeeting(@HeaderMap Map<String, String> headerMap, @Body MeetingCompleteReq meetingCompleteReq);
    /**
     * Detail and list share the MeetingRecordsVo type; the detail manager reads obj while the list
     * manager reads page and list.
     */
    @POST("app/")
    Call<ResultObject<MeetingRecordsVo>> getMeetingDetail(@HeaderMap Map<String, String> headerMap, @Body MeetingDetailReq meetingDetailReq);
    @POST("app/")
    Call<ResultObject<MeetingRecordsVo>> getMeetingList(@HeaderMap Map<String, String> headerMap, @Body MeetingListReq meetingListReq);
    @POST("app/")
    Call<ResultObject<SysDoc>> searchDoc(@HeaderMap Map<String, String> headerMap, @Body SearchDocReq searchDocReq);
    @POST("app/")
    Call<BaseResult> updateReport(@HeaderMap Map<String, String> headerMap, @Body UpdateReportReq updateReportReq);
}
