/*
 * Shows one remote group consultation. onCreate builds its managers and views, then onNewIntent
 * reads the consult id from the intent and requests the group detail. OnBack uses that detail to
 * decide whether the signed-in doctor launched the consult and to fill the header, buttons and
 * detail views. Cancel, refuse and complete go through a confirmation dialog whose choice is kept
 * in type and submitted by onDialogRightClick through MeetConsultManager. EventBus events from
 * other screens update the shown consult in place, and leaving the video room offers to complete
 * the consult.
 */
package com.app.ui.activity.consult.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.ButterKnife;

import com.app.db.notify.NotifyDBManager;
import com.app.net.manager.consult.ConsultFinishManager;
import com.app.net.manager.consult.details.ConsultGroupDetailManager;
import com.app.net.manager.meet.MeetConsultManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.consult.ConsultGroup;
import com.app.net.res.consult.ConsultGroupVoResult;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.consult.ConsultIdeaActivity;
import com.app.ui.activity.consult.ConsultMeetUpdateActivity;
import com.app.ui.activity.consult.ConsultPlanTimeActivity;
import com.app.ui.activity.consult.ConsultRemarkActivity;
import com.app.ui.activity.consult.consultapply.ConsultMeetInviteActivity;
import com.app.ui.activity.consult.evaluate.MeetConsultAcceptActivity;
import com.app.ui.activity.consult.evaluate.MeetConsultLaunchActivity;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.activity.video.VideoManageActivity;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.ConsultRemoteDetailEvent;
import com.app.ui.event.ConsultRemotePagerEvent;
import com.app.ui.view.consult.ConsultRemoteBtnsLl;
import com.app.ui.view.consult.ConsultRemoteDetailsLl;
import com.app.ui.view.consult.ConsultRemoteDetailsTopTv;
import com.app.ui.view.dialog.DialogVideoSelect;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.photo.ImageSelectManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:会诊详情界面
 */

public class ConsultRemoteDetailActivity extends VideoManageActivity implements DialogVideoSelect.OnDialogVideoClick {
    private ConsultRemoteDetailsTopTv detailsTopTv;
    private ConsultRemoteBtnsLl consultBtns;
    private ConsultRemoteDetailsLl consultDetailsLl;
    private ConsultGroupDetailManager manager;
    private ConsultFinishManager consultFinishManager;
    /**
     * Null until the first detail result arrives; it is replaced by operate results and by some
     * events.
     */
    private ConsultGroup consult;
    private SysDoc user;
    /**
     * True when the signed-in doctor's docId equals the consult's initDocId. It selects the title,
     * the evaluation screen and the button states.
     */
    private boolean isMeLaunch;
    private String consultId;
    private ImageSelectManager imageSelectManager;
    private DialogCustomWaiting dialog;
    private MeetConsultManager meetConsultManager;
    /**
     * Set by dialogHint and read when the dialog's right button is pressed.
     */
    private int type;
    private DialogVideoSelect videoFinishDialog;//完成会诊提示框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_remote_detail, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        manager = new ConsultGroupDetailManager(this);
        consultFinishManager = new ConsultFinishManager(this);
        detailsTopTv = (ConsultRemoteDetailsTopTv) findViewById(R.id.details_top_tv);
        consultBtns = (ConsultRemoteBtnsLl) findViewById(R.id.consult_btns_ll);
        consultDetailsLl = (ConsultRemoteDetailsLl) findViewById(R.id.consult_details_il);
        // The doctor is read before onNewIntent because OnBack compares its docId with the
        // consult's.
        user = baseApplication.getSysDoc();
        // onNewIntent is called directly so the first launch goes through the same setup as any
        // later intent. EventBus registration follows and is undone in onDestroy.
        onNewIntent(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        // Resends the detail request for the consultId last set in onNewIntent.
        manager.requestGroupDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without a logged-in user nothing is set up and no request is made.
        if (!isLogin()) {
            return;
        }
        refreshIntent(intent);
        String title = getStringExtra("arg0");
        // arg1 is read first and the consultId extra is the fallback, so either key works.
        consultId = getStringExtra("arg1");
        if (TextUtils.isEmpty(consultId)) {
            consultId = getStringExtra("consultId");
        }
        setBarTvText(1, title);
        manager.initGroupDetailRequest(consultId);
        // A new MeetConsultManager and waiting dialog are made for each intent.
        meetConsultManager = new MeetConsultManager(this);
        dialog = new DialogCustomWaiting(this);
        // Notifications for this consult are removed as it is shown. The loading view then covers
        // the screen until OnBack calls loadingSucceed or loadingFailed.
        NotifyDBManager.removeNotification(ConsultRemoteDetailActivity.this, consultId);//通知消息
        loadingViewShow();
        doRequest();
    }

    @Override
    public void onBackPressed() {
        // When this is the task's root activity, back starts MainActivity and finishes, so the
        // user lands on the main screen instead of leaving the task.
        if (isTaskRoot()) {
            ActivityUtile.startActivity(MainActivity.class);
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void option() {
        // The bar option asks for the same completion confirmation as the complete button.
        super.option();
        dialogHint(3);
    }

    @Override
    protected void onClick(int id) {
        // Known ids start screens or dialogs. Any other id is passed to the preview as the start
        // position within the consult's attachments.
        switch (id) {
            case R.id.pat_cancel_tv:
                dialogHint(1);
                break;
            case R.id.pat_plan_tv:
                // Plan and adjust both pass consultTime with "2". These cases
                // read consult, which is set by action 3101.
                ActivityUtile.startActivity(ConsultPlanTimeActivity.class, consult.consultId + "", "2", consult.consultTime);
                break;
            case R.id.pat_supply_tv:
                ActivityUtile.startActivity(ConsultRemarkActivity.class, consult.consultId + "", "2", consult.remark);
                break;
            case R.id.pat_video_tv:
                // Video info is fetched with type 1 once a consult with an id is loaded.
                if (consult != null && consult.consultId != null) {
                    getVideoInfo(1, consult.consultId);
                }
                break;
            case R.id.pat_refuse_tv:
                dialogHint(2);
                break;
            case R.id.pat_complete_tv:
                dialogHint(3);
                break;
            case R.id.pat_adjust_tv:
                ActivityUtile.startActivity(ConsultPlanTimeActivity.class, consult.consultId + "", "2", consult.consultTime);
                break;
            case R.id.pat_invite_tv:
                ActivityUtile.startActivity(ConsultMeetInviteActivity.class, consultId);
                break;
            case R.id.pat_go_supply_tv:
                ActivityUtile.startActivityWithSerializable(ConsultMeetUpdateActivity.class, consult);
                break;
            case R.id.pat_evaluate_tv:
                // Evaluation opens the launcher's or the receiver's screen depending on
                // isMeLaunch.
                if (isMeLaunch) ActivityUtile.startActivity(MeetConsultLaunchActivity.class, consultId);
                else ActivityUtile.startActivity(MeetConsultAcceptActivity.class, consultId);
                break;
            case R.id.pat_idea_tv:
                ActivityUtile.startActivity(ConsultIdeaActivity.class, consultId, "2");
                break;
            case R.id.doc_layout:

                // Doctor-layout clicks are consumed here, so they never fall into the attachment
                // preview.
                break;
            default:
                // The image manager is created on first preview. URLs are collected in attaList
                // order so that id lines up with the attachment list.
                if (imageSelectManager == null) imageSelectManager = new ImageSelectManager(this);
                ArrayList<String> paths = new ArrayList<>();
                List<SysAttachment> attas = consult.attaList;
                for (int i = 0; i < attas.size(); i++) {
                    paths.add(attas.get(i).url);
                }
                imageSelectManager.previewPhotos(paths, id);
                break;
        }
    }

    /**
     * 是否操作
     *
     * @param type 1：取消；2：拒绝；3:完成
     */
    private void dialogHint(int type) {
        this.type = type;
        // The dialog is built once and reused, and only its message text changes per type. A type
        // outside 1 to 3 would show an empty message.
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setTextsPartial("提示", "取消", "确定");
        }
        String hint = "";
        switch (type) {
            case 1:
                hint = "你确定要取消此次会诊？";
                break;
            case 2:
                hint = "你确定要拒绝此次会诊？";
                break;
            case 3:
                hint = "你确定要完成此次会诊？";
                break;
        }
        dialogFunctionSelect.setCountText(hint);
        dialogFunctionSelect.show();
    }

    @Override
    protected void onDialogRightClick() {
        super.onDialogRightClick();
        // Cancel and refuse both call cancelConsult with an empty reason; they differ only in the
        // type string passed to submit.
        switch (this.type) {
            case 1:
            case 2:
                meetConsultManager.cancelConsult(consultId, "");
                break;
            case 3:
                meetConsultManager.completeConsult(consultId);
                break;
        }
        // The waiting dialog stays up until OnBack receives CODE_OPERATE or CODE_OPERATE_ERROR.
        dialog.show();
        meetConsultManager.submit(type + "");
    }

    @Override
    public void OnBack(int action, Object obj, String errorType, String error) {
        switch (action) {
            case ConsultGroupDetailManager.requestCode:
                ConsultGroupVoResult cgvr = (ConsultGroupVoResult) obj;
                consult = cgvr.consult;
                // docIds are compared as strings. A consult the receiver has already evaluated is
                // then shown as finished.
                String initDocId = String.valueOf(consult.initDocId);
                isMeLaunch = String.valueOf(user.docId).equals(initDocId);
                if (!isMeLaunch && consult.isEvaluate()) {
                    consult.consultStatus = "FINSH";
                    consult.consultStatusDescription ="已评价";
                }
                setBarTvText(1, isMeLaunch ? "我发起的" : "我接收的");
                detailsTopTv.setTextTop(consult);
                // Buttons are hidden before being set for the current state, so buttons from an
                // earlier state don't stay visible.
                consultBtns.hideAllButtons();
                consultBtns.setButtonsByState(isMeLaunch, consult, this);
                // attaList is replaced with the image attachments before bindGroup and before any
                // preview reads it.
                consult.attaList = cgvr.getImageSysAtta();
                consultDetailsLl.bindGroup(consult, isMeLaunch, consult.attaList, this);
                setViewColor(-12791857, -13421773, -65536, -1);
                // The bar's second text shows the complete label only when getStateNumber is 2 and
                // a consult time is set; otherwise it is cleared.
                setBarTvText(2, consult.getStateNumber() == 2 && consult.consultTime != null ? "完成会诊" : "");
                loadingSucceed();
                break;
            case MeetConsultManager.CODE_OPERATE:
                dialog.dismiss();
                // After an operation, the returned consult is shown and a pager event is posted,
                // with code 1 when this doctor launched the consult and 2 otherwise. This screen
                // then closes, and error is blanked so the parent receives no error text.
                consult = (ConsultGroup) obj;
                detailsTopTv.setTextTop(consult);
                consultBtns.hideAllButtons();
                consultBtns.setButtonsByState(isMeLaunch, consult, this);
                ConsultRemotePagerEvent event = new ConsultRemotePagerEvent();
                event.targetClass = ConsultRemoteActivity.class;
                event.code = String.valueOf(consult.initDocId).equals(String.valueOf(user.docId)) ? 1 : 2;
                EventBus.getDefault().post(event);
                setBarTvText(2, "");
                error = "";
                finish();
                break;
            case MeetConsultManager.CODE_OPERATE_ERROR:
                dialog.dismiss();
                break;
            case ConsultGroupDetailManager.responseCode:
                loadingFailed();
                break;
        }
        // The parent's OnBack runs after every case with the error, which may have been cleared.
        super.OnBack(action, obj, errorType, error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultRemoteDetailEvent event) {
        // Events that don't name this class are ignored.
        if (!event.matchesName(getClass().getName())) return;
        switch (event.code) {
            // Cases 1 and 4 reuse patientName to carry the remark and the after-diagnosis text.
            case 1:
                consult.remark = event.patientName;
                consultDetailsLl.setRemark(consult.remark);
                break;
            case 2:
                consult.consultTime = event.createTime;
                consultBtns.hideAllButtons();
                // Buttons are rebuilt with false as the launch flag here, whatever isMeLaunch
                // holds.
                consultBtns.setButtonsByState(false, consult, this);
                consultDetailsLl.setMoneyAndTime(consult, false);
                break;
            case 3:
                consult.consultStatus = "FINSH";
                consult.consultStatusDescription = "已评价";
                consultBtns.hideAllButtons();
                consultBtns.setButtonsByState(isMeLaunch, consult, this);
                detailsTopTv.setTextTop(consult);
                break;
            case 4:
                consult.afterDiagnose = event.patientName;
                consultDetailsLl.setSuggest(consult.afterDiagnose);
                break;
            case 5:
                consult = event.consultGroup;
                consultDetailsLl.setPatientInfo(consult, consult.attaList, this);
                break;
            case 6:
                // A refresh event for another consult is ignored. A match clears this consult's
                // notifications and reloads the detail.
                if (!consult.consultId.equals(event.consultId)) return;
                NotifyDBManager.removeNotification(ConsultRemoteDetailActivity.this, consultId);//通知消息
                doRequest();
                break;
            case 7:
                // Replays an operate result as if MeetConsultManager had returned it, which also
                // closes this screen.
                OnBack(MeetConsultManager.CODE_OPERATE, event.consultGroup, "", "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void exitRoom() {
        super.exitRoom();
        // The prompt is built once, with this activity receiving its button clicks.
        if (videoFinishDialog == null) {
            videoFinishDialog = new DialogVideoSelect(this);
            videoFinishDialog.setOnDialogVideoClick(this);
            videoFinishDialog.setCountMaxLines(Gravity.CENTER);
            videoFinishDialog.setTexts(
                    "您退出了视频诊间，是否完成会诊？",
                    "完成后您将无法再次进入",
                    "完成咨询，本次业务已经结束",
                    "不完成，还会再次进入");
        }
        videoFinishDialog.show();
    }

    @Override
    public void onDialogVideoLeftClick() {
        // The left button leads to the usual completion confirmation instead of completing
        // directly.
        videoFinishDialog.dismiss();
        dialogHint(3);
    }

    @Override
    public void onDialogVideoRightClick() {
        // The right button only closes the prompt, leaving the consult open.
        videoFinishDialog.dismiss();
    }
}
