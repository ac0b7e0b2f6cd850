/*
 * Shows one consultation and lets the doctor act on it: open the doctor card, start video, edit
 * the remark, time or advice, cancel, view check reports, run checkPlus, preview attachments, and
 * finish the consultation. The id comes from the "consultId" extra or from the serialized "bean"
 * extra. onNewIntent asks ConsultDetailManger for the details, and OnBack fills the button bar,
 * top text and details list from the reply. Edits made on other screens return as
 * ConsultDetailEvent or VideoEvent on the main thread; these either patch the held consult in
 * place or refetch it. The int field type records which dialog flow is open, and the dialog
 * callbacks branch on it.
 */
package com.app.ui.activity.consult.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.db.notify.NotifyDBManager;
import com.app.net.manager.consult.ConsultCancelManager;
import com.app.net.manager.consult.ConsultFinishManager;
import com.app.net.manager.consult.details.ConsultDetailManger;
import com.app.net.res.account.SysDoc;
import com.app.net.res.account.SysPat;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoVo;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.pat.FollowDocpatResult;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.account.DocCardActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.check.CheckReportTypeActivity;
import com.app.ui.activity.consult.ConsultIdeaActivity;
import com.app.ui.activity.consult.ConsultPlanTimeActivity;
import com.app.ui.activity.consult.ConsultRefuseActivity;
import com.app.ui.activity.consult.ConsultRemarkActivity;
import com.app.ui.activity.consult.pager.ConsultVideoActivity;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.ConsultDetailEvent;
import com.app.ui.event.ConsultPagerEvent;
import com.app.ui.event.VideoEvent;
import com.app.ui.view.MoreOption;
import com.app.ui.view.consult.ConsultBtnsLl;
import com.app.ui.view.consult.ConsultDetailsLl;
import com.app.ui.view.consult.ConsultDetailsTopTv;
import com.app.ui.view.dialog.DialogVideoSelect;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.photo.ImageSelectManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultDetailActivity1 extends ConsultRefuseActivity implements DialogVideoSelect.OnDialogVideoClick {

    @BindView(R.id.content_rl)
    RelativeLayout contentRl;

    private ConsultDetailManger manager;
    private ConsultBtnsLl consultBtns;
    private ConsultDetailsTopTv detailsTopTv;
    private ConsultDetailsLl consultDetailsLl;
    private MoreOption viewMoreOption;
    /**
     * The consultation being shown. It is first taken from the "bean" extra and is replaced by
     * each detail reply; most click and event handlers read it directly.
     */
    private ConsultInfo consult;
    private ImageSelectManager imageSelectManager;
    /**
     * Attachments from the last detail reply; their urls feed the photo preview.
     */
    private List<SysAttachment> attaList;
    private ConsultFinishManager consultFinishManager;
    private ConsultCancelManager consultCancelManager;
    /**
     * Waiting dialog shown while a cancel request runs; OnBack dismisses it for every result.
     */
    private DialogCustomWaiting dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_detail1, true);
        setBarColor();
        setBarBack();
        ButterKnife.bind(this);
        consultBtns = (ConsultBtnsLl) findViewById(R.id.consult_btns_ll);
        detailsTopTv = (ConsultDetailsTopTv) findViewById(R.id.details_top_tv);
        consultDetailsLl = (ConsultDetailsLl) findViewById(R.id.consult_details_il);
        viewMoreOption = (MoreOption) findViewById(R.id.view_more_option_il);
        consultFinishManager = new ConsultFinishManager(this);
        consultCancelManager = new ConsultCancelManager(this);
        initPlus();
        dialog = new DialogCustomWaiting(this);
        // The manager must exist before the onNewIntent call below, which uses it.
        manager = new ConsultDetailManger(this);
        // The launch intent is routed through onNewIntent, so a first launch and a later
        // re-delivery take the same loading path.
        onNewIntent(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs before the extras are read below.
        refreshIntent(intent);
        // Without a login, nothing is requested.
        if (!isLogin()) {
            return;
        }

        String consultId = getStringExtra("consultId");
        consult = (ConsultInfo) getObjectExtra("bean");
        // Example: if the extras hold no "consultId" but a bean with consultId 42, the id becomes
        // "42" and the bar title is taken from the bean before the reply arrives.
        if (TextUtils.isEmpty(consultId) && consult != null) {
            consultId = String.valueOf(consult.consultId);
            setBarTvText(1, consult.consultTypeName);
        }

        // If neither extra yields an id, there is nothing to load and the screen closes.
        if (TextUtils.isEmpty(consultId)) {
            finish();
            return;
        }

        manager.initTeamPicDetailRequest(consultId, false);
        loadingViewShow();
        // Drops the stored notification for this consultation.
        NotifyDBManager.removeNotification(this, consultId);
        doRequest();
    }

    @Override
    protected void option() {
        super.option();
        // The bar button opens the finish confirmation, using type 1.
        showfinishDialog(1);
    }

    @Override
    public void onBackPressed() {
        // When this is the only activity in its task, back opens MainActivity instead of just
        // closing.
        if (isTaskRoot()) {
            ActivityUtile.startActivity(MainActivity.class);
            finish();
        } else
            super.onBackPressed();
    }

    @Override
    protected void doRequest() {
        manager.requestConsultDetail();
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.doc_layout:
                SysDoc doc = consultDetailsLl.getDoc();
                if (doc == null)
                    return;
                ActivityUtile.startActivityWithSerializable(DocCardActivity.class, "2", doc);
                break;
            case R.id.pat_chat_tv:
                break;
            case R.id.details_chat_ll:
                break;
            case R.id.pat_video_tv:
                // Video starts only when a consult with an id is held; the cases below read
                // consult without this check.
                if (consult != null && consult.consultId != null)
                    getVideoInfo(0, consult.consultId);
                break;
            case R.id.pat_supply_tv:
                ActivityUtile.startActivity(ConsultRemarkActivity.class, String.valueOf(consult.consultId), "1", consult.remark);
                break;
            case R.id.pat_plan_tv:
                ActivityUtile.startActivity(ConsultPlanTimeActivity.class, String.valueOf(consult.consultId), "1", consult.consultTime);
                break;
            case R.id.pat_idea_tv:
                ActivityUtile.startActivity(ConsultIdeaActivity.class, String.valueOf(consult.consultId), "1");
                break;
            case R.id.pat_cancel_tv:
                // Cancelling uses the inherited refuse flow, anchored on contentRl; onRefuse then
                // sends the request.
                refuseConsult(contentRl, consult.consultId);
                break;
            case R.id.pat_check_tv:
                // Builds a SysPat from the consulter fields for the report screen; the age becomes
                // a string through concatenation.
                SysPat pat = new SysPat();
                pat.patIdcard = consult.consulterIdcard;
                pat.patName = consult.consulterName;
                pat.patId = consult.patId;
                pat.compatId = consult.compatId;
                pat.patGender = consult.consulterGender;
                pat.age = "" + consult.consulterAge;
                ActivityUtile.startActivityWithSerializable(CheckReportTypeActivity.class, pat);
                break;
            case R.id.pat_plus_tv:
                FollowDocpatVoResult followDocpatVo = new FollowDocpatVoResult();
                followDocpatVo.followDocpat = new FollowDocpatResult();
                followDocpatVo.followDocpat.patId = consult.patId;
                followDocpatVo.sysPat = new SysPat();
                followDocpatVo.sysPat.patName = consult.consulterName;
                followDocpatVo.sysPat.age = "" + consult.consulterAge;
                followDocpatVo.sysPat.patGender = consult.consulterGender;
                // type is set to 2 before the compatId check, so it stays 2 even when the toast
                // below returns early.
                type = 2;
                if (TextUtils.isEmpty(consult.compatId)) {
                    ToastUtile.showToast("无就诊人，无法加号");
                    return;
                }
                followDocpatVo.followDocpat.compatId = consult.compatId;
                checkPlus(followDocpatVo, false);
                break;
            // Any other id is treated as an attachment tap: every attachment url is collected in
            // order and passed to the preview along with the clicked id. The ImageSelectManager is
            // created once, on first use.
            default:
                if (imageSelectManager == null)
                    imageSelectManager = new ImageSelectManager(this);
                ArrayList<String> urls = new ArrayList<String>();
                for (int i = 0; i < attaList.size(); i++) {
                    urls.add(attaList.get(i).url);
                }
                imageSelectManager.previewPhotos(urls, id);
                break;
        }
    }

    /**
     * Dialog flow marker: showfinishDialog sets it (1 for finish), and the checkPlus path sets 2.
     * The dialog button handlers below branch on it.
     */
    int type;

    @Override
    protected void onDialogRightClick() {
        // In the checkPlus flow the right button is handled by the parent; otherwise it only
        // dismisses the dialog.
        if (type == 2) {
            super.onDialogRightClick();
            return;
        }

        dialogFunctionSelect.dismiss();
        if (type == 1)
            return;
    }

    @Override
    protected void onRefuse(String info, String treat) {
        super.onRefuse(info, treat);
        // After the parent's handling, a cancel request is built from the consult and the reason
        // text. The waiting dialog is shown before the request is sent.
        consultCancelManager.cancelVideoConsult(consult, info);
        dialog.show();
        consultCancelManager.sendCancel();
    }

    @Override
    public void OnBack(int what, Object data, String e, String errorType) {
        dialog.dismiss();
        switch (what) {
            case ConsultCancelManager.cancelCode:
                // A refetch starts, but the held consult is also marked CANCEL at once, so the
                // buttons and top text update without waiting for it.
                doRequest();
                consult.getStateNumber();
                consult.consultStatus = "CANCEL";
                consult.consultStatusDescription = "已取消";
                consultBtns.hideAllButtons();
                consultBtns.setButtonsByState(consult, this);
                detailsTopTv.setTextTop(consult);
                setBarTvText(2, "");
                // Notifies listeners with a ConsultPagerEvent aimed at ConsultVideoActivity,
                // carrying code 1 and this consultation's id.
                ConsultPagerEvent event1 = new ConsultPagerEvent();
                event1.targetClass = ConsultVideoActivity.class;
                event1.code = 1;
                event1.consultId = consult.consultId;
                EventBus.getDefault().post(event1);
                break;
            case ConsultDetailManger.requestCode:
                loadingSucceed();
                ConsultInfoVo infoVo = (ConsultInfoVo) data;
                // The reply's consult replaces the held one, and waitCount is copied from the
                // wrapper onto it.
                consult = infoVo.consult;
                setBarTvText(1, consult.consultTypeName);
                consult.waitCount = infoVo.waitCount;
                // Clearing all buttons first keeps buttons from a previous state from lingering.
                consultBtns.hideAllButtons();
                consultBtns.setButtonsByState(consult, this);
                detailsTopTv.setTextTop(consult);
                attaList = infoVo.attaList;
                consultDetailsLl.bindDetails(consult, attaList, this);
                viewMoreOption.setPlusData(this);
                setViewColor(0xff3ccfcf, 0xff333333, 0xffff0000, 0xffffffff);
                // The bar shows the finish text only when the state number is 2 and a consult time
                // is set; state 2 with a null time leaves the bar empty.
                setBarTvText(2, consult.getStateNumber() == 2 && consult.consultTime != null ? "完成咨询" : "");
                break;
            case ConsultDetailManger.responseCode:
                loadingFailed();
                break;
            case ConsultFinishManager.finishErrorCode:
                // The finish callback is cleared on both outcomes; onDialogLeftClick sets it again
                // before the next attempt.
                consultFinishManager.clearCallback();
                break;
            case ConsultFinishManager.finishCode:
                consultFinishManager.clearCallback();
                // On a successful finish, listeners get code 9 with this id, and the screen
                // closes.
                ConsultPagerEvent event = new ConsultPagerEvent();
                event.targetClass = ConsultVideoActivity.class;
                event.code = 9;
                event.consultId = consult.consultId;
                EventBus.getDefault().post(event);
                finish();
                break;
        }
        // super.OnBack runs after every case, including codes not listed here.
        super.OnBack(what, data, e, errorType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultDetailEvent detailEvent) {
        if (!detailEvent.matchesName(getClass().getName())) {
            return;
        }

        // The codes reuse event fields: code 1 carries the remark in doctorName, code 2 the time
        // in createTime, and code 3 the advice in patientName.
        switch (detailEvent.code) {
            case 1:
                consult.remark = detailEvent.doctorName;
                consultDetailsLl.setRemark(consult.remark);
                break;
            case 2:
                consult.consultTime = detailEvent.createTime;
                consultBtns.hideAllButtons();
                consultBtns.setButtonsByState(consult, this);
                consultDetailsLl.setConsultTime(consult);
                // After scheduling, the status text is set locally and the top text is redrawn
                // without a refetch.
                consult.consultStatusDescription = "已安排,视频咨询将于指定时间开始";
                detailsTopTv.setTextTop(consult);
                setBarTvText(2, consult.getStateNumber() == 2 && consult.consultTime != null ? "完成咨询" : "");
                break;
            case 3:
                consult.consultAdvice = detailEvent.patientName;
                consultDetailsLl.setSuggest(consult.consultAdvice);
                consultBtns.hideAllButtons();
                consultBtns.setButtonsByState(consult, this);
                break;
            case 4:
            case 5:
            case 6:
                // Codes 4 to 6 cause a refetch only when the event's consultId equals the held
                // one.
                if (!consult.consultId.equals(detailEvent.consultId)) return;
                doRequest();
                break;
        }
    }

    /**
     * Built on the first exitRoom and reused after that.
     */
    private DialogVideoSelect videoFinishDialog;

    @Override
    public void exitRoom() {
        super.exitRoom();
        // Leaving the video room asks whether to finish the consultation.
        if (videoFinishDialog == null) {
            videoFinishDialog = new DialogVideoSelect(this);
            videoFinishDialog.setOnDialogVideoClick(this);
            videoFinishDialog.setCountMaxLines(17);
            videoFinishDialog.setTexts("您退出了视频诊间，是否完成咨询？",
                    "完成后您将无法再次进入", "完成咨询，本次业务已经结束", "不完成，还会再次进入");
        }
        videoFinishDialog.show();
    }

    @Override
    public void onDialogVideoLeftClick() {
        // The finish choice leads to the same confirmation used by the bar button; the other
        // choice only closes this dialog.
        videoFinishDialog.dismiss();
        showfinishDialog(1);
    }

    @Override
    public void onDialogVideoRightClick() {
        videoFinishDialog.dismiss();
    }

    @Override
    protected void onDialogLeftClick() {
        super.onDialogLeftClick();
        // Only the finish flow (type 1) sends the finish request with this consult's id; OnBack
        // handles its finishCode or finishErrorCode reply.
        if (type == 1) {
            consultFinishManager.setConsultId(consult.consultId);
            consultFinishManager.sendFinish();
            consultFinishManager.setCallback(this);
        }
    }

    public void showfinishDialog(int type) {
        // type is stored first, so the dialog buttons know which flow they belong to.
        this.type = type;
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
        }

        // Colors and texts are set on every call, not only at creation, so they apply even when
        // the dialog already exists.
        dialogFunctionSelect.setLeftRightColors(0xffff0000, 0xff333333);
        dialogFunctionSelect.setTexts("完成咨询", "完成代表本次业务已经结束，将无法再次进入，确定吗？", "确定完成", "取消");
        dialogFunctionSelect.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChange(VideoEvent videoEvent) {
        if (!videoEvent.matchesName(getClass().getName())) {
            return;
        }

        // Only VideoEvent code 6 addressed to this class triggers a refetch.
        if (videoEvent.code != 6) return;
        doRequest();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event arrives while teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
