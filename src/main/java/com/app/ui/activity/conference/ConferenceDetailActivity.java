/*
 * Shows one meeting's details fetched from the server and lets the user cancel, modify, complete
 * or join it, or upload its report. onCreate binds the views, registers on EventBus and passes the
 * launch intent to onNewIntent, which resolves the meeting id and calls doRequest. The detail
 * reply arrives in OnBack, is stored in bean and rendered by initsView. Clicks and confirm-dialog
 * answers start cancel, complete or join requests whose replies also come back through OnBack.
 * After a cancel or complete, OnBack posts a ConferenceEvent to ConferenceCenterActivity and
 * fetches the details again. Matching EventBus events also trigger a fresh fetch, and bean, which
 * the click and dialog handlers read, is set only by a detail reply.
 */
package com.app.ui.activity.conference;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.db.notify.NotifyDBManager;
import com.app.net.manager.conference.IntoMeetingManager;
import com.app.net.manager.conference.MeetingCancelManager;
import com.app.net.manager.conference.MeetingCompleteManager;
import com.app.net.manager.conference.MeetingDetailManager;
import com.app.net.res.conference.MeetingRecordsVo;
import com.app.net.res.video.VideoInfoVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.SwipeBackActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.conference.ConferenceDocsAdapter;
import com.app.ui.adapter.conference.ConferencePicAdapter;
import com.app.ui.adapter.conference.ConferenceReportPicAdapter;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.ConferenceEvent;
import com.app.ui.manager.TextViewManager;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.time.DateUtile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConferenceDetailActivity extends SwipeBackActionBar {
    /**
     * The views below are assigned by ButterKnife.bind in onCreate and nulled when the binding is
     * cleared.
     */
    @BindView(R.id.meeting_btn_rl)
    RelativeLayout meetingBtnRl;
    @BindView(R.id.operation_meeting_ll)
    LinearLayout operationMeetingLl;
    @BindView(R.id.cancel_meeting_tv)
    TextView cancelMeetingTv;
    @BindView(R.id.modify_meeting_tv)
    TextView modifyMeetingTv;
    @BindView(R.id.into_meeting_tv)
    TextView intoMeetingTv;
    @BindView(R.id.updata_meeting_tv)
    TextView updataMeetingTv;
    @BindView(R.id.meeting_state_tv)
    TextView meetingStateTv;
    @BindView(R.id.meeting_id_tv)
    TextView meetingIdTv;
    @BindView(R.id.meeting_name_tv)
    TextView meetingNameTv;
    @BindView(R.id.meeting_start_time_tv)
    TextView meetingStartTimeTv;
    @BindView(R.id.meeting_psw_tv)
    TextView meetingPswTv;
    @BindView(R.id.meeting_time_tv)
    TextView meetingTimeTv;
    @BindView(R.id.meeting_human_tv)
    TextView meetingHumanTv;
    @BindView(R.id.meeting_Submit_doc_tv)
    TextView meetingSubmitDocTv;
    @BindView(R.id.meeting_content_tv)
    TextView meetingContentTv;
    @BindView(R.id.meeting_pic_rv)
    RecyclerView meetingPicRv;
    @BindView(R.id.meetint_jar_tv)
    TextView meetintJarTv;
    @BindView(R.id.meetint_jars_tv)
    TextView meetintJarsTv;
    @BindView(R.id.report_jar_tv)
    TextView reportJarTv;
    @BindView(R.id.report_jars_tv)
    TextView reportJarsTv;
    @BindView(R.id.meetint_human_num_tv)
    TextView meetintHumanNumTv;
    @BindView(R.id.meetint_human_more_tv)
    TextView meetintHumanMoreTv;
    @BindView(R.id.meeting_humans_rv)
    RecyclerView meetingHumansRv;
    @BindView(R.id.made_date_tv)
    TextView madeDateTv;
    @BindView(R.id.fin_date_tv)
    TextView finDateTv;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    @BindView(R.id.meeting_report_ll)
    LinearLayout meetingReportLl;

    @BindView(R.id.meeting_report_txt_tv)
    TextView meetingReportTxtTv;
    @BindView(R.id.meeting_report_pic_rv)
    RecyclerView meetingReportPicRv;
    /**
     * Expanded or collapsed state of the attendee grid. It is kept outside the adapter because
     * initsView builds a new adapter on every fetch and reapplies this state.
     */
    public boolean isDocListOpen = false;
    /**
     * meetingId comes from "arg0", or from "consultId" when that differs, and it is sent with
     * meetingPsw on every detail request.
     */
    private String meetingId, meetingPsw;
    /**
     * Holds the latest detail reply and is replaced wholesale on each fetch. It stays null until
     * the first reply arrives.
     */
    private MeetingRecordsVo bean;
    private ConferencePicAdapter picAdapter;
    private ConferenceReportPicAdapter reportPicAdapter;
    private ConferenceDocsAdapter docsAdapter;
    /**
     * Each network manager is created lazily on first use and reused for later requests.
     */
    private MeetingDetailManager detailManager;
    private MeetingCancelManager cancelManager;
    private IntoMeetingManager intoMeetingManager;
    private MeetingCompleteManager completeManager;
    /**
     * These are click arguments passed into the shared dialog; onDialogRightClick gets the same
     * value back and uses it to tell which confirmation was accepted.
     */
    public final int CANCEL_MEETING = 101;
    public final int FINISH_MEETING = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_detail, true);
        // Views must be bound before anything touches them. Registering on EventBus before the
        // first request means events posted while loading are not missed.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setBarBack();
        setBarColor();
        showLineView();
        setBarTvText(1, "会议详情");
        setActionBarTextColor(2, 0xff666666);
        // The first launch goes through onNewIntent, so a fresh start and a relaunch with a new
        // intent take the same id-resolving and fetching path.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshIntent(intent);
        String consultId;
        meetingId = getStringExtra("arg0");
        meetingPsw = getStringExtra("arg1");
        consultId = getStringExtra("consultId");
        // A non-empty consultId overrides arg0. For example, arg0 "A" with consultId "B" gives
        // meetingId "B", while an empty consultId leaves "A".
        if (!TextUtils.isEmpty(consultId) && !consultId.equals(meetingId))
            meetingId = consultId;
        // The notification is cleared by the resolved id, which is why this comes after the
        // consultId override.
        NotifyDBManager.removeNotification(this, meetingId);
        doRequest();
    }

    @Override
    protected void doRequest() {
        if (detailManager == null)
            detailManager = new MeetingDetailManager(this);
        // Parameters are reset before every submit, because a new intent may have changed
        // meetingId or meetingPsw since the last request.
        detailManager.setDetailParams(meetingId, meetingPsw);
        detailManager.submit();
    }

    /**
     * Renders bean into the views and closes the screen when there is no data. It runs after every
     * successful detail reply, so each step must set its views fully rather than build on the
     * previous render.
     */
    private void initsView() {
        if (bean == null) {
            finish();
            return;
        }
        // One dialog is created and then shared by the cancel and finish confirmations, which set
        // its texts and click argument before each show.
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
        }
        bean.setDoc(baseApplication.getSysDoc());
        // A status outside these four strings matches no case and leaves the status-specific views
        // as they were.
        switch (bean.meetingStatus) {
            case "NO_START":
            case "GOING":
                // NO_START and GOING share this branch, and only the creator gets right-hand bar
                // text here; the other two branches clear it.
                if (bean.isCreator()) setBarTvText(2, "完成会议");
                meetingStateTv.setBackgroundColor(0xff2ab6b3);
                meetingStateTv.setTextColor(Color.WHITE);
                meetingStateTv.setText(bean.getMeetingStatusDescription());
                finDateTv.setVisibility(View.GONE);
                reportDateTv.setVisibility(View.GONE);
                bottomView.setVisibility(View.VISIBLE);
                updataMeetingTv.setVisibility(View.GONE);
                break;
            case "FINISHED":
                setBarTvText(2, "");
                meetingStateTv.setBackgroundColor(0xfff1f1f1);
                meetingStateTv.setTextColor(0xffBBBBBB);
                meetingStateTv.setText("会议已结束");
                finDateTv.setVisibility(View.VISIBLE);
                reportDateTv.setVisibility(View.VISIBLE);
                finDateTv.setText("结束时间：" + DateUtile.formatDate(bean.endTime, DateUtile.DATE_TIME_FORMAT));
                reportDateTv.setText("报告时间：" + DateUtile.formatDate(bean.reportTime, DateUtile.DATE_TIME_FORMAT));
                operationMeetingLl.setVisibility(View.GONE);
                // After the meeting finishes, the upload button shows only for the creator and
                // only while no report exists. For example, a creator with a null reportTime sees
                // the bottom bar and the upload button, and once a report time is set both are
                // hidden.
                if (bean.isCreator() && bean.reportTime == null) {
                    bottomView.setVisibility(View.VISIBLE);
                    updataMeetingTv.setVisibility(View.VISIBLE);
                } else {
                    bottomView.setVisibility(View.GONE);
                    updataMeetingTv.setVisibility(View.GONE);
                }
                break;
            // A cancelled meeting hides the whole bottom bar, so no action buttons remain.
            case "CANCEL":
                setBarTvText(2, "");
                meetingStateTv.setBackgroundColor(0xfff1f1f1);
                meetingStateTv.setTextColor(0xffBBBBBB);
                meetingStateTv.setText("会议已取消");
                bottomView.setVisibility(View.GONE);
                finDateTv.setVisibility(View.GONE);
                reportDateTv.setVisibility(View.GONE);
                break;
        }
        // These fields are filled the same way whatever the status.
        meetingIdTv.setText(bean.meetingNo);//会议号
        meetingNameTv.setText(bean.meetingName);//会议标题
        meetingStartTimeTv.setText(DateUtile.formatDate(bean.planStartTime, DateUtile.DATE_TIME_FORMAT));//计划开始时间
        // Empty or zero values get fallback texts; for example, a planAttendNumber of 0 shows the
        // "unlimited" text instead of "0".
        meetingPswTv.setText(TextUtils.isEmpty(bean.meetingPassword) ? "无" : bean.meetingPassword);//会议密码
        meetingTimeTv.setText(TextUtils.isEmpty(bean.expectedTime) ? "不限定" : bean.expectedTime);//预计时长
        meetingHumanTv.setText(bean.planAttendNumber == 0 ? "不限定" : bean.planAttendNumber + "");//预计人数
        meetingSubmitDocTv.setText(bean.meetingOwnerName);//会议负责人
        meetingContentTv.setText(TextUtils.isEmpty(bean.meetingContent) ? "未填写内容" : bean.meetingContent);//会议介绍
        madeDateTv.setText("发起时间：" + DateUtile.formatDate(bean.createTime, DateUtile.DATE_TIME_FORMAT));
        //会议图片
        meetingPicRv.setLayoutManager(new GridLayoutManager(this, 4));
        // A new adapter is built on every render, so a fresh fetch replaces the images instead of
        // adding to them.
        picAdapter = new ConferencePicAdapter(this, bean.getMeetingImages());
        meetingPicRv.setAdapter(picAdapter);
        //会议文档
        if (bean.isUpMeetingFile()) {
            meetintJarTv.setVisibility(View.VISIBLE);
            meetintJarsTv.setVisibility(View.VISIBLE);
            meetintJarTv.setText(bean.getMeetingFileName());
        } else {
            meetintJarTv.setVisibility(View.GONE);
            meetintJarsTv.setVisibility(View.GONE);
        }
        //报告文档
        if (bean.isUpReportFile()) {
            reportJarTv.setVisibility(View.VISIBLE);
            reportJarsTv.setVisibility(View.VISIBLE);
            reportJarTv.setText(bean.getRepostFileName());
        } else {
            reportJarTv.setVisibility(View.GONE);
            reportJarsTv.setVisibility(View.GONE);
        }
        //会议纪要
        if (bean.reportTime != null) {
            meetingReportLl.setVisibility(View.VISIBLE);
            meetingReportTxtTv.setText(TextUtils.isEmpty(bean.meetingSummary) ? "未填写纪要内容" : bean.meetingSummary);//会议纪要
            reportPicAdapter = new ConferenceReportPicAdapter(this, bean.getMeetingReportImage());
            meetingReportPicRv.setLayoutManager(new GridLayoutManager(this, 4));
            meetingReportPicRv.setAdapter(reportPicAdapter);
        } else {
            meetingReportLl.setVisibility(View.GONE);
        }
        //参会人员
        meetintHumanNumTv.setText("邀请参会（" + bean.attendeeRecordsList.size() + "）人");
        meetingHumansRv.setLayoutManager(new GridLayoutManager(this, 4));
        docsAdapter = new ConferenceDocsAdapter();
        meetingHumansRv.setAdapter(docsAdapter);
        docsAdapter.setNewData(bean.attendeeRecordsList);
        // The adapter is new, so the expanded state chosen earlier is applied again. Mode 1 is the
        // expanded mode and 2 the collapsed one, matching the toggle in onViewClicked.
        if (isDocListOpen) docsAdapter.setShowData(1);
        //修改和取消按钮
        if (!bean.isCreator()) {
            cancelMeetingTv.setBackgroundResource(R.drawable.bg_conference_btn_2);
            cancelMeetingTv.setTextColor(0xffcccccc);
            modifyMeetingTv.setBackgroundResource(R.drawable.bg_conference_btn_2);
            modifyMeetingTv.setTextColor(0xffcccccc);
        }
        // With four or fewer attendees the 4-column grid fits in one row, so the toggle is hidden.
        if (bean.attendeeRecordsList.size() <= 4)
            meetintHumanMoreTv.setVisibility(View.GONE);
    }

    @Override
    protected void option() {
        // Confirms completing the meeting, tagged FINISH_MEETING so onDialogRightClick sends the
        // complete request.
        dialogFunctionSelect.setTextsWithClickArg("完成会议", "完成会议后无法再次进入视频，是否确定？", "再想想", "确定", FINISH_MEETING);
        dialogFunctionSelect.show();
    }

    @OnClick({R.id.meetint_human_more_tv, R.id.cancel_meeting_tv, R.id.modify_meeting_tv, R.id.into_meeting_tv, R.id.updata_meeting_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.meetint_human_more_tv:
                //参会人员显示与隐藏
                if (!isDocListOpen) {
                    isDocListOpen = true;
                    TextViewManager.setTextDrawable(meetintHumanMoreTv, R.mipmap.arrow_top, 2);
                    docsAdapter.setShowData(1);
                } else {
                    isDocListOpen = false;
                    TextViewManager.setTextDrawable(meetintHumanMoreTv, R.mipmap.arrow_down, 2);
                    docsAdapter.setShowData(2);
                }
                break;
            case R.id.cancel_meeting_tv:
                // Only the creator can cancel or modify; everyone else returns here with no
                // effect.
                if (!bean.isCreator()) return;
                dialogFunctionSelect.setTextsWithClickArg("取消会议", "是否确定取消本次会议？", "再想想", "确定", CANCEL_MEETING);
                dialogFunctionSelect.show();
                break;
            case R.id.modify_meeting_tv:
                if (!bean.isCreator()) return;
                // Opens AddMeetCenterActivity with "2" and the current bean for editing.
                ActivityUtile.startActivityWithSerializable(AddMeetCenterActivity.class, "2", bean);
                break;
            case R.id.into_meeting_tv:
                if (intoMeetingManager == null) {
                    intoMeetingManager = new IntoMeetingManager(this);
                }
                // Joining uses the record id and the meeting password from the detail reply. The
                // progress dialog stays up until OnBack dismisses it.
                intoMeetingManager.setIntoParams(bean.id, bean.meetingPassword);
                intoMeetingManager.submit();
                dialogShow();
                break;
            case R.id.updata_meeting_tv:
                //完成会议后上传报告
                ActivityUtile.startActivity(UpdateConferenceReportActivity.class, bean.id);
                break;
        }
    }

    @Override
    protected void onDialogRightClick(int id) {
        super.onDialogRightClick();
        if (id == CANCEL_MEETING) {
            if (cancelManager == null)
                cancelManager = new MeetingCancelManager(this);
            cancelManager.setMeetingId(bean.id);
            cancelManager.submit();
            dialogShow();
        } else if (id == FINISH_MEETING) {
            if (completeManager == null)
                completeManager = new MeetingCompleteManager(this);
            completeManager.setMeetingId(bean.id);
            completeManager.submit();
            dialogShow();
        }
    }

    @Override
    public void OnBack(int type, Object response, String msgTip, String other) {
        // The progress dialog is dismissed for every reply before it is dispatched.
        dialogDismiss();
        switch (type) {
            // A successful detail fetch stores the reply and renders it through initsView.
            case MeetingDetailManager.DETAIL_REQUEST_CODE:
                //会议详情加载成功
                loadingSucceed();
                bean = (MeetingRecordsVo) response;
                initsView();
                break;
            case MeetingCancelManager.CANCEL_REQUEST_CODE:
                //取消会议成功
                ConferenceEvent event = new ConferenceEvent();
                event.targetClass = ConferenceCenterActivity.class;
                event.code = 2;
                EventBus.getDefault().post(event);
                // msgTip is overwritten here so that super.OnBack receives this text instead of
                // the server's message.
                msgTip = "取消成功";
                doRequest();
                break;
            case MeetingCompleteManager.COMPLETE_REQUEST_CODE:
                //完成会议成功
                event = new ConferenceEvent();
                event.targetClass = ConferenceCenterActivity.class;
                event.code = 3;
                EventBus.getDefault().post(event);
                doRequest();
                msgTip = "完成本次会议";
                break;
            case IntoMeetingManager.INTO_RESULT_CODE:
                dialogDismiss();
                break;
            case IntoMeetingManager.INTO_REQUEST_CODE:
                //进入视频会议
                enterVideoRoom(((VideoInfoVo) response).videoHushiEnterRoom);
                dialogDismiss();
                break;
            case MeetingDetailManager.DETAIL_RESULT_CODE:
                // A failed detail fetch closes the screen, since there is nothing to show.
                finish();
                break;
            case MeetingCancelManager.CANCEL_RESULT_CODE:
                // A failed cancel does nothing here, while unmatched types end in loadingFailed.
                break;
            default:
                loadingFailed();
                break;
        }
        // super runs last, with msgTip possibly replaced above.
        super.OnBack(type, response, msgTip, other);
    }

    /**
     * Runs on the main thread so it can start requests and touch views. matchesName ignores events
     * aimed at other classes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConferenceEvent event) {
        if (!event.matchesName(getClass().getName())) return;
        switch (event.code) {
            case 1:
                doRequest();
                break;
            case 5:
                // Code 5 refreshes only when the event is about this meeting, and
                // event.conferenceId must be non-null for the comparison.
                if (event.conferenceId.equals(meetingId))
                    doRequest();
                break;
            case 6:
                doRequest();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // This matches the register call in onCreate, so the bus stops delivering to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
