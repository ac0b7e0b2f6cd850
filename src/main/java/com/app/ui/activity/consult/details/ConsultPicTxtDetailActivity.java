/*
 * Shows one picture-and-text consultation as a chat screen: a message list whose header holds the
 * consult summary, plus bottom controls that depend on the consult state. onCreate binds views and
 * builds the header and adapters, then resolves the consult id in onNewIntent and requests
 * details. The base class answers through setConsultData and setReplyHistoryMasg, and replies go
 * out through setReplyMasg, with results arriving in consultReply and uploadingFaile.
 * mConsultInfoVo is null until a detail load succeeds, and most handlers read it. The inherited
 * type field records which action the shared dialogs' buttons should run, and EventBus carries
 * updates to and from other screens between register in onCreate and unregister in onDestroy.
 */
package com.app.ui.activity.consult.details;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.db.notify.NotifyDBManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.account.SysPat;
import com.app.net.res.article.DocArticleVo;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoVo;
import com.app.net.res.consult.ConsultMessageVo;
import com.app.net.res.doc.ChatArticle;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.pat.FollowDocpatResult;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.app.ui.activity.article.ArticlePagerActivity;
import com.app.ui.activity.check.CheckReportTypeActivity;
import com.app.ui.activity.consult.pager.ConsultPicActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.activity.team.ConsultEditTagActivity;
import com.app.ui.adapter.consult.ConsultPicTxtDetailAdapter;
import com.app.ui.adapter.consult.ConsultPicTxtDetailImageAdapter;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.GiveReplyHintDialog;
import com.app.ui.dialog.OnDialogClick;
import com.app.ui.dialog.SetPriceDialog;
import com.app.ui.event.ChatVIPEvent;
import com.app.ui.event.CommonTalkEvent;
import com.app.ui.event.ConsultDetailEvent;
import com.app.ui.event.ConsultPagerEvent;
import com.app.ui.event.ConsultPicDetailEvent;
import com.app.ui.manager.TextViewManager;
import com.app.ui.popup.BankSelectPopupWindow;
import com.app.ui.popup.BasePopItem;
import com.app.ui.popup.ReplyLimitPopWin;
import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.ui.view.list.ListRefreshCustom;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.DataSave;
import com.app.utiles.other.Json;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.other.StringUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.sound.MediaManager;
import com.app.utiles.time.DateUtile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The scroll callback flips the hos_emr_tv label, SetPriceDialog input supplies a custom reply
 * count, popup position 0 starts consult business 1, and the reply-limit popup picks a preset
 * count.
 */
public class ConsultPicTxtDetailActivity extends ConsultPicTxtDetailBaseActivity implements AbsListView.OnScrollListener, SetPriceDialog.TextInputLlistenr, BankSelectPopupWindow.OnPopupSelectListener, ReplyLimitPopWin.OnReplyNumPoPSelelct {
    @BindView(R.id.pat_info_tv)
    TextView patInfoTv;
    @BindView(R.id.hos_emr_tv)
    TextView hosEmrTv;
    @BindView(R.id.consult_pending_ll)
    LinearLayout consultPendingLl;
    @BindView(R.id.consult_pending_tv)
    TextView consultPendingTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.finish_text_tv)
    TextView finishTextTv;
    @BindView(R.id.chat_key_board_layout)
    ChatKeyboardLayout chatKeyBoardLayout;
    @BindView(R.id.cancel_text_tv)
    TextView cancelTextTv;
    /**
     * Compared against a consult's docId in closeView to decide whether this doctor may act on the
     * consult.
     */
    private SysDoc sysDoc;

    @BindView(R.id.list_lv)
    ListRefreshCustom lv;

    // head view
    TextView consultNameTv;

    /**
     * The header views are not bound by ButterKnife; bindView looks them up in headView, which is
     * inflated separately and attached to the list only as a header.
     */
    TextView consultNameEditTv;
    TextView consultContentTv;
    TextView illnessTimeTv;
    TextView expectedContentTv;
    RecyclerView consultPicRv;

    // end head view
    @BindView(R.id.content_rt)
    RelativeLayout contentRt;
    @BindView(R.id.pic_limit_tv)
    TextView picLimitTv;
    private ConsultPicTxtDetailAdapter adapter;
    RelativeLayout finishTipRl;

    TextView finishTipTextTv;

    ImageView patHeadIv;
    TextView patNameTv;
    View headView;

    /**
     * Holds the message id awaiting recall confirmation; onDialogRightClick reads it when type is
     * 3.
     */
    String reBackId;
    BankSelectPopupWindow bankSelectPopupWindow;
    CountDownTimer countDownTimer;
    private String consultId;
    private ConsultInfoVo mConsultInfoVo;
    /**
     * True while the list is at its top. hos_emr_tv then opens the report screen instead of
     * scrolling up.
     */
    private boolean isConsultDetailShow = false;
    SetPriceDialog setPriceDialog;
    ReplyLimitPopWin replyLimitPopWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_pic_txt_detail, true);
        // Registering here enables the @Subscribe handlers below; onDestroy unregisters to balance
        // it.
        EventBus.getDefault().register(this);
        // Views must be bound before bindView, which uses lv, picLimitTv's neighbours and
        // chatKeyBoardLayout.
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        setBarTvText(1, "图文咨询");
        initManager();
        bindView();
        // The first launch goes through the same id resolution and detail request as a later
        // relaunch.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshIntent(intent);
        // arg0 gives the id unless a non-empty consultId extra differs from it. For example, arg0
        // "A" with consultId "B" shows the loading view and switches to "B", while "A" and "A"
        // loads without it.
        consultId = getStringExtra("arg0");
        String consultId2 = getStringExtra("consultId");
        if (!TextUtils.isEmpty(consultId2)) {
            if (!consultId2.equals(consultId)) {
                loadingViewShow();
                this.consultId = consultId2;
            }
        }
        // The notification for the resolved id is marked read before its details are requested.
        NotifyDBManager.setRead(this, consultId);
        doRequestDetails(consultId);
    }

    private void bindView() {
        // The popup and price dialog are created once here and reused on every later selection.
        View rebackView = View.inflate(this, R.layout.reply_pop_rv, null);
        replyLimitPopWin = new ReplyLimitPopWin(rebackView);
        replyLimitPopWin.setSelectListener(this);

        setPriceDialog = new SetPriceDialog(this, R.style.TextDialog);
        setPriceDialog.setListener(this);

        headView = LayoutInflater.from(this).inflate(R.layout.pic_txt_detail_content, null);
        consultNameTv = (TextView) headView.findViewById(R.id.consult_name_tv);
        consultNameEditTv = (TextView) headView.findViewById(R.id.consult_name_edit_tv);
        // onClick handles this id through this listener, since the edit button sits in the header
        // and is outside the bound views.
        consultNameEditTv.setOnClickListener(this);
        consultContentTv = (TextView) headView.findViewById(R.id.consult_content_tv);
        illnessTimeTv = (TextView) headView.findViewById(R.id.illness_time_tv);
        expectedContentTv = (TextView) headView.findViewById(R.id.expected_content_tv);
        consultPicRv = (RecyclerView) headView.findViewById(R.id.consult_pic_rv);
        patHeadIv = (ImageView) headView.findViewById(R.id.pat_head_iv);
        patNameTv = (TextView) headView.findViewById(R.id.pat_name_tv);
        finishTipRl = (RelativeLayout) headView.findViewById(R.id.finish_tip_rl);
        finishTipTextTv = (TextView) headView.findViewById(R.id.finish_tip_text_tv);
        lv.setHeadType(2);
        lv.setOnLoadingListener(new LoadingListener());
        // A transparent footer 100 pixels high gives the list blank space below the last message.
        TextView textView = new TextView(this);
        textView.setHeight(100);
        textView.setBackgroundColor(Color.TRANSPARENT);
        lv.addFooterView(textView);
        // Read before setDoctor so the adapter gets the current doctor.
        sysDoc = baseApplication.getSysDoc();
        adapter = new ConsultPicTxtDetailAdapter(this);
        adapter.setReBackListener(this);
        lv.setAdapter(adapter);
        lv.setOnScrollListener(this);
        adapter.setOnClickAdapter(new OnClick());
        adapter.setDoctor(sysDoc);
        imageAdapter = new ConsultPicTxtDetailImageAdapter(R.layout.item_image_consult_detail, this);
        // Thumbnails are laid out three per row.
        consultPicRv.setLayoutManager(new GridLayoutManager(this, 3));
        consultPicRv.setAdapter(imageAdapter);

        initkeyBoardLayout(chatKeyBoardLayout);
    }

    private ConsultPicTxtDetailImageAdapter imageAdapter;

    /**
     * Although it takes a parameter, setConsultState reads the field mConsultInfoVo, so that field
     * must already be assigned. setConsultData and the illness-name event both ensure this.
     */
    protected void setHeadData(ConsultInfoVo consultInfoVo) {
        patInfoTv.setText("患者资料:" + consultInfoVo.getPatInfo());
        consultNameTv.setText("疾病名称:" + consultInfoVo.getIllnessName());
        consultContentTv.setText(consultInfoVo.getConsultContent());
        illnessTimeTv.setText("患病时长：" + consultInfoVo.consult.getIllnessTime());
        expectedContentTv.setText("希望获得的帮助：" + consultInfoVo.consult.getExpectedHelpContent());
        imageAdapter.setConsult(consultInfoVo);
        imageAdapter.setNewData(consultInfoVo.getThumbnailImagesList());
        ImageLoadingUtile.loadCircleImage(this, consultInfoVo.consult.patAvatar, R.mipmap.default_head_pat_man, patHeadIv);
        patNameTv.setText(consultInfoVo.consult.patName + "  |  " + DateUtile.formatDate(consultInfoVo.consult.createTime, DateUtile.DETAIL_FORMAT));
        setConsultState(consultInfoVo.getPicTxtState());
    }


    /**
     * Every state-dependent view is hidden first, and each case then reveals only its own. State 1
     * shows the pending bar with the due date, 2 shows the keyboard with the end action, 3 shows
     * the keyboard with the supplement hint and contact action, and 4 shows the cancel text. Any
     * other value leaves all of them hidden.
     */
    private void setConsultState(int state) {
        consultPendingLl.setVisibility(View.GONE);
        finishTextTv.setVisibility(View.GONE);
        finishTipRl.setVisibility(View.GONE);
        chatKeyBoardLayout.setVisibility(View.GONE);
        cancelTextTv.setVisibility(View.GONE);
        picLimitTv.setVisibility(View.GONE);
        consultPendingTv.setVisibility(View.GONE);
        switch (state) {
            case 1:
                // An empty right bar text leaves no action for option(), which in any case only
                // acts in states 2 and 3.
                setBarTvText(2, "");
                chatKeyBoardLayout.setHintChatEt("");
                consultPendingTv.setText(mConsultInfoVo.getOverDate());
                consultPendingLl.setVisibility(View.VISIBLE);
                consultPendingTv.setVisibility(View.VISIBLE);
                showlimitTv(true, mConsultInfoVo.consult.getReplynum(), state);
                break;
            case 2:
                setBarTvText(2, "结束咨询");
                chatKeyBoardLayout.setVisibility(View.VISIBLE);
                showlimitTv(true, mConsultInfoVo.consult.getReplynum(), state);
                break;
            case 3:
                chatKeyBoardLayout.setVisibility(View.VISIBLE);
                setBarTvText(2, "联系患者");
                chatKeyBoardLayout.setHintChatEt("补充回答");
                showlimitTv(true, mConsultInfoVo.consult.getReplynum(), state);
                break;
            case 4:
                cancelTextTv.setVisibility(View.VISIBLE);
                showlimitTv(false, -1, state);
                break;
        }
    }

    /**
     * The listener is cleared on every call, so only the zero-reply case leaves the label
     * clickable. A negative count or a non-picture call hides it. For example, replynum 3 with
     * state 1 reads "limited to 3", while with state 2 it reads "3 remaining".
     */
    private void showlimitTv(boolean isPicConsult, Integer replynum, int state) {
        if (!isPicConsult) {
            picLimitTv.setVisibility(View.GONE);
            return;
        }
        picLimitTv.setOnClickListener(null);
        picLimitTv.setVisibility(View.VISIBLE);
        if (replynum < 0) {
            picLimitTv.setVisibility(View.GONE);
            return;
        }
        Spanned text = null;
        if (replynum == 0) {
            picLimitTv.setOnClickListener(this);
            text = StringUtile.getColorText(new String[]{"#F6AD3C", "#1A96D5"}, new String[]{"患者无法回复 | ", "赠送"});
        }
        Spanned text1 = null;
        if (replynum > 0 && state == 1) {
            text1 = StringUtile.getColorText(new String[]{"#F6AD3C", "#1A96D5", "#F6AD3C"}, new String[]{"患者限制回复", replynum + "", "条"});
        }
        if (replynum > 0 && state != 1) {
            text1 = StringUtile.getColorText(new String[]{"#F6AD3C", "#1A96D5", "#F6AD3C"}, new String[]{"患者剩余", replynum + "", "条回复"});

        }
        // The zero case and the positive cases never both set text, so this picks whichever
        // applied.
        if (text == null) {
            text = text1;
        }
        picLimitTv.setText(text);
    }

    /**
     * Nothing changes when the consult has no docId or belongs to this doctor. For another
     * doctor's consult, the right action, the edit button and the keyboard are hidden.
     */
    public void closeView(ConsultInfo consult) {
        if (TextUtils.isEmpty(consult.docId)) return;
        if (consult.docId.equals(sysDoc.docId)) {
            return;
        }
        setBarTvText(2, "");
        consultNameEditTv.setVisibility(View.INVISIBLE);
        chatKeyBoardLayout.setVisibility(View.GONE);
    }

    /**
     * The field is assigned before setHeadData because setConsultState reads it. closeView runs
     * last so it can override the keyboard visibility that setConsultState just set.
     */
    @Override
    protected void setConsultData(boolean isSuccess, ConsultInfoVo consultInfoVo) {
        if (isSuccess) {
            adapter.setConsultInfo(consultInfoVo);
            // Code 11 is posted to the pager screen once details load.
            refreshPage(1);
            isConsultDetailShow = true;
            TextViewManager.setTextDrawable(hosEmrTv, R.mipmap.arrow_more, "院内报告", 2);//院内报告
            this.mConsultInfoVo = consultInfoVo;
            setHeadData(consultInfoVo);
            closeView(consultInfoVo.consult);
        } else {
            loadingFailed();
        }
    }

    @Override
    protected void setReplyHistoryMasg(List<ConsultMessageVo> consultMessageVo, boolean isRefresh, boolean hasNextPage, boolean isSuccess) {
        // The refresh indicator is stopped first so it ends even when the load failed.
        lv.finishRefresh();
        if (!isSuccess) {
            loadingFailed();
            return;
        }
        loadingSucceed();
        if (isRefresh) {
            adapter.setItems(consultMessageVo);
            // The header is removed on a full reload and added back below once no older page
            // remains, so the refresh path keeps one copy.
            lv.removeHeaderView(headView);
        } else {
            // An older page is prepended at index 0 above the messages already shown.
            adapter.insertAll(0, consultMessageVo);
        }
        // Pull-to-refresh stays enabled only while older pages remain, and the head view is added
        // once no older page remains.
        lv.setRefreshDisabled(!hasNextPage);
        if (!hasNextPage) {
            lv.addHeaderView(headView);
        }
        // With more than one message the list is not shown at its top, so the label switches to
        // the "scroll up" form.
        if (consultMessageVo.size() > 1) {
            isConsultDetailShow = false;
            TextViewManager.setTextDrawable(hosEmrTv, R.mipmap.arrow_top, "院内报告", 2);
        }
        // Moving to an index equal to the count just loaded lands, after a prepend, on the first
        // message that was already visible.
        lv.moveToPosition(consultMessageVo.size(), false);
    }

    @Override
    protected boolean setReplyMasg(int type, String content, int secondTime) {
        ConsultMessageVo messageVo = null;
        switch (type) {
            case 1:
                messageVo = adapter.createMessage("TEXT", content, secondTime);
                break;
            case 2:
                messageVo = adapter.createMessage("IMAGE", content, secondTime);
                // Images and audio keep this flag until uploadingFaile gets a successful upload
                // for the message.
                messageVo.is7NError = true;
                break;
            case 3:
                messageVo = adapter.createMessage("AUDIO", content, secondTime);
                messageVo.is7NError = true;
                break;
            case 4:
                messageVo = adapter.createMessage("ARTICLE", content, 0);
                break;
        }
        if (messageVo == null) {
            return true;
        }
        adapter.add(messageVo);
        sendMsg(messageVo, consultId);
        // After appending, the list jumps to its end so the new message is visible.
        setLastShow(false);
        return true;
    }

    private void setLastShow(boolean isDetailShow) {
        if (isDetailShow) {
            // Index 0 is the header, so true shows the consult summary and false shows the newest
            // message.
            lv.setSelection(0);
        } else {
            lv.setSelection(adapter.getCount());
        }
    }

    @Override
    protected void setDoEdit() {
        setLastShow(false);
    }

    @Override
    protected void consultReply(String consultId, boolean isSuccess, String serverId) {
        // The local message is matched by its send id and given status 0 on success or 2 on
        // failure, along with the server id.
        int state = isSuccess ? 0 : 2;
        adapter.updateSendStatus(consultId, state, serverId);
        if (!isSuccess) return;
        refreshPage(2);
        // A successful reply in state 1 triggers another doRequest.
        if (mConsultInfoVo.getPicTxtState() == 1) {
            doRequest();
        }
    }

    @Override
    protected void uploadingFaile(SysAttachment sysPic, String sendId, boolean isSuccess) {
        // A failed upload only marks the message failed; it is not sent.
        if (!isSuccess) {
            adapter.markSendFailed(sendId);
            return;
        }

        ConsultMessageVo msg = adapter
                .findMessageBySendId(sendId);
        // A send id with no matching message toasts a failure and stops.
        if (msg == null) {
            ToastUtile.showToast("上传失败");
            return;
        }
        msg.is7NError = false;
        // The attachment list is created on first use, then the uploaded file is appended and the
        // message sent.
        if (msg.attaList == null) {
            msg.attaList = new ArrayList<>();
        }
        msg.attaList.add(sysPic);

        adapter.notifyDataSetChanged();
        sendMsg(msg, consultId);
    }


    @Override
    protected void businessSucceed(int type, ConsultInfoVo consult) {
        switch (type) {
            case 1:
                doRequest();
                // The state 4 controls are shown at once rather than after the reload completes.
                setConsultState(4);
                refreshPage(4);
                break;
            case 2:
                dialogDismiss();
                doRequest();
                refreshPage(3);
                break;
            case 3:
                dialogDismiss();
                break;
        }
    }

    @Override
    protected void option() {
        // The end-consult dialog is created lazily and shared with onReBack. Its text gravity is
        // set only at creation, so whichever method creates it first fixes the gravity.
        if (mConsultInfoVo.getPicTxtState() == 2) {
            if (dialogFunctionSelect == null) {
                dialogFunctionSelect = new DialogFunctionSelect(this);
                dialogFunctionSelect.setCountGravity(Gravity.LEFT);
                dialogFunctionSelect.setDialogClickListener(new DialogSelect());
            }
            dialogFunctionSelect.setTexts("结束咨询", "若您已经回答清楚患者的问题，建议主动结束咨询。\n（将提示患者咨询由系统结束）", "取消", "确认");
            dialogFunctionSelect.show();
            // type 1 tells onDialogRightClick that the right button means "end consult".
            type = 1;
        }
        if (mConsultInfoVo.getPicTxtState() == 3) {
            // Contacting the patient in state 3 needs followDocpat, which holds the follow id
            // passed to the chat screen.
            if (mConsultInfoVo.followDocpat == null) {
                ToastUtile.showToast("患者未关注您，无法进行会话");
                return;
            }
            String followId = mConsultInfoVo.followDocpat.followId;
            ActivityUtile.startActivity(PatVIPChatActivity.class, followId + "", "1");
        }
    }


    @Override
    public void onPopupSelectListener(int pos, BasePopItem item) {
        if (pos == 0) {
            doReqconsultBusiness(1, mConsultInfoVo.getConsultID());
        }
    }

    @Override
    protected void getPrescriptionToken() {
        super.getPrescriptionToken();
        if (TextUtils.isEmpty(docToken)) {
            prescriptionTkoenManager.setData(sysDoc.docId, null, "DOC");
            prescriptionTkoenManager.doRequest();
            dialogShow();
            return;
        }
        if (TextUtils.isEmpty(patToken)) {
            prescriptionTkoenManager.setData(mConsultInfoVo.consult.patId, mConsultInfoVo.consult.compatId, "PAT");
            prescriptionTkoenManager.doRequest();
            dialogShow();
            return;
        }
        serviceId = mConsultInfoVo.consult.consultId;
        serviceType = "CONSULT_INFO";
        bookPrescription();
    }

    @Override
    protected void onDialogRightClick() {
        // Type 1 ends the consult and shows progress, type 3 recalls the message stored in
        // reBackId, and types 2 and 4 fall back to the base handling.
        switch (type) {
            case 1:
                dialogFunctionSelect.dismiss();
                doReqconsultBusiness(2, mConsultInfoVo.getConsultID());
                dialogShow();
                break;
            case 2:
                super.onDialogRightClick();
                break;
            case 3:
                reBackMsg(reBackId);
                break;
            case 4:
                super.onDialogRightClick();
                break;

        }
    }

    @Override
    protected void onDialogLeftClick() {
        super.onDialogLeftClick();
        // For type 4 the left button also dials the service phone after the base handling.
        if (type == 4) {
            ActivityUtile.dialPhone(getString(R.string.login_service_phone));
        }
    }

    @Override
    @butterknife.OnClick({R.id.hos_emr_tv, R.id.cancel_tv, R.id.order_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cancel_tv://拒绝接受
                refuseConsult(contentRt, consultId);
                break;
            case R.id.consult_name_edit_tv://编辑咨询名称
                ActivityUtile.startActivityWithSerializable(ConsultEditTagActivity.class, mConsultInfoVo.consult);
                break;
            case R.id.pic_limit_tv:
                chatKeyBoardLayout.hideKeyboard();
                replyLimitPopWin.showAtLocationDimmed(this, contentRt, Gravity.BOTTOM);
                break;
            case R.id.order_tv:
                // order_tv switches the controls to state 2 locally, without a request.
                setConsultState(2);
                break;
            case R.id.hos_emr_tv:
                // At the top of the list this opens the report screen for the consulting patient.
                // Elsewhere it scrolls to the header and marks the list as at top.
                if (isConsultDetailShow) {
                    SysPat patient = new SysPat();
                    patient.patIdcard = mConsultInfoVo.consult.consulterIdcard;
                    patient.patId = mConsultInfoVo.consult.patId;
                    patient.compatId = mConsultInfoVo.consult.compatId;
                    patient.patName = mConsultInfoVo.consult.consulterName;
                    patient.age = mConsultInfoVo.consult.consulterAge + "";
                    patient.patGender = mConsultInfoVo.consult.consulterGender;
                    ActivityUtile.startActivityWithSerializable(CheckReportTypeActivity.class, patient);
                } else {
                    setLastShow(true);
                    isConsultDetailShow = true;
                    TextViewManager.setTextDrawable(hosEmrTv, R.mipmap.arrow_more, "更多", 2);
                }
                break;
        }
    }

    @Override
    protected void doKeyBoardBusiness(int keyBoardType) {
        // Case 1 adds an appointment slot and needs compatId, setting type 2 so dialog buttons use
        // the base handling. Case 2 opens reports and case 3 opens the article list.
        switch (keyBoardType) {
            case 1:
                initPlus();
                FollowDocpatVoResult followDocpatVoResult = new FollowDocpatVoResult();
                followDocpatVoResult.followDocpat = new FollowDocpatResult();
                followDocpatVoResult.followDocpat.patId = mConsultInfoVo.consult.patId;
                followDocpatVoResult.sysPat = new SysPat();
                followDocpatVoResult.sysPat.patName = mConsultInfoVo.consult.patName;
                followDocpatVoResult.sysPat.age = mConsultInfoVo.consult.consulterAge + "";
                followDocpatVoResult.sysPat.patGender = mConsultInfoVo.consult.consulterGender;
                if (TextUtils.isEmpty(mConsultInfoVo.consult.compatId)) {
                    ToastUtile.showToast("无就诊人，无法加号");
                    return;
                }
                followDocpatVoResult.followDocpat.compatId = mConsultInfoVo.consult.compatId;
                type = 2;
                checkPlus(followDocpatVoResult, false);
                break;
            case 2://院内报告
                SysPat patient = new SysPat();
                patient.patIdcard = mConsultInfoVo.consult.consulterIdcard;
                patient.patName = mConsultInfoVo.consult.patName;
                patient.patId = mConsultInfoVo.consult.patId;
                patient.compatId = mConsultInfoVo.consult.compatId;
                patient.patName = mConsultInfoVo.consult.consulterName;
                patient.age = mConsultInfoVo.consult.consulterAge + "";
                patient.patGender = mConsultInfoVo.consult.consulterGender;
                ActivityUtile.startActivityWithSerializable(CheckReportTypeActivity.class, patient);
                break;
            case 3:
                ActivityUtile.startActivity(ArticlePagerActivity.class, "1");
                break;
        }
    }

    @Override
    public void onreplySelect(int reply) {
        // Presets 0, 1 and 2 grant 1, 3 or 5 replies. The write_ll id opens the price dialog in
        // type 3, whose entry returns through onInputText.
        switch (reply) {
            case 0:
                giveReply(mConsultInfoVo.consult.consultId, 1);
                break;
            case 1:
                giveReply(mConsultInfoVo.consult.consultId, 3);
                break;
            case 2:
                giveReply(mConsultInfoVo.consult.consultId, 5);
                break;
            case R.id.write_ll:
                setPriceDialog.setData("患者在咨询时最多能回复", "", "条消息");
                setPriceDialog.showForType(3);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The label and flag follow whether the first visible row is index 0, which is the header
        // once it is added.
        boolean b = (firstVisibleItem == 0);
        if (b) {
            isConsultDetailShow = true;
            TextViewManager.setTextDrawable(hosEmrTv, R.mipmap.arrow_more, "院内报告", 2);
        } else {
            isConsultDetailShow = false;
            TextViewManager.setTextDrawable(hosEmrTv, R.mipmap.arrow_top, "查看", 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultDetailEvent consultDetailEvent) {
        // Each handler skips events whose target name is not this class. Here a new illness name
        // redraws the header from the stored consult.
        if (!consultDetailEvent.matchesName(this.getClass().getName())) return;
        mConsultInfoVo.consult.illnessName = consultDetailEvent.consultInfo.illnessName;
        setHeadData(mConsultInfoVo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CommonTalkEvent commonTalkEvent) {
        if (!commonTalkEvent.matchesName(this.getClass().getName())) return;
        // Code 3 puts the chosen common phrase into the input box.
        if (commonTalkEvent.code == 3) {
            chatKeyBoardLayout.setEditText(commonTalkEvent.phrases.content);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ChatVIPEvent chatVIPEvent) {
        if (!chatVIPEvent.matchesName(this.getClass().getName())) return;
        if (chatVIPEvent.code == 2) {
            DocArticleVo articleVo = chatVIPEvent.article;

            ChatArticle content = new ChatArticle();
            content.articleId = articleVo.docArticle.articleId;
            content.title = articleVo.docArticle.title;
            // The article goes out as a type 4 message whose content is the JSON of its id and
            // title.
            setReplyMasg(4, Json.toJson(content), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultPicDetailEvent consultPagerEvent) {
        if (!consultPagerEvent.matchesName(this.getClass().getName())) return;
        // Only events for the consult on screen are handled; codes 1 and 2 both trigger doRequest,
        // and other codes are just logged.
        if (!consultId.equals(consultPagerEvent.consultId)) return;
        DLog.logError("consultIdType", "" + consultPagerEvent.code);
        switch (consultPagerEvent.code) {
            case 1:
                doRequest();
                break;
            case 2:
                doRequest();
                break;
        }
    }

    /**
     * Maps a local action to a code for the pager screen: 1 gives 11, 3 gives 4 and 4 gives 3. For
     * 2, an adapter count of exactly 2 gives 5 and any other count gives 6. An unknown type posts
     * the event's default code.
     */
    public void refreshPage(int type) {
        ConsultPagerEvent pagerEvent = new ConsultPagerEvent();
        pagerEvent.targetClass = ConsultPicActivity.class;
        switch (type) {
            case 1:
                pagerEvent.code = 11;
                break;
            case 2:
                pagerEvent.code = adapter.getCount() == 2 ? 5 : 6;
                break;
            case 3:
                pagerEvent.code = 4;
                break;
            case 4:
                pagerEvent.code = 3;
                break;
        }
        EventBus.getDefault().post(pagerEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The unsent draft is saved under the consult id before the subscriber is removed and
        // audio playback is reset.
        String content = chatKeyBoardLayout.getContent();
        DataSave.putPicContent(consultId, content);
        EventBus.getDefault().unregister(this);
        MediaManager.getInstance().resetPlayer();
    }

    @Override
    public void afterPriceChanged(Editable s, int type) {

    }

    @Override
    public void onInputText(String price, int type) {
        // The custom reply count comes back as text and is converted with NumberUtile.toInt before
        // it is granted.
        giveReply(mConsultInfoVo.consult.consultId, NumberUtile.toInt(price));
    }


    @Override
    public void onCancel(int type) {

    }

    @Override
    public void onReBack(String reBackId) {
        super.onReBack(reBackId);
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setDialogClickListener(new DialogSelect());
        }
        dialogFunctionSelect.setTexts("提示", "是否撤回该条消息？", "取消", "确认");
        dialogFunctionSelect.show();
        // The id is stored and type set to 3 so the dialog's right button recalls this message.
        this.reBackId = reBackId;
        type = 3;
    }

    private GiveReplyHintDialog mGiveReplyHintDialog;

    @Override
    protected void showGiveStatusDialog() {
        super.showGiveStatusDialog();
        // The dialog is built once. Its left tagged click opens the reply-limit popup, and its
        // right tagged click only dismisses.
        if (mGiveReplyHintDialog == null) {
            mGiveReplyHintDialog = new GiveReplyHintDialog(this);
            mGiveReplyHintDialog.setDialogClickListener(new OnDialogClick() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {

                }

                @Override
                public void onLeftClickAt(int tag) {
                    replyLimitPopWin.showAtLocationDimmed(ConsultPicTxtDetailActivity.this, contentRt, Gravity.BOTTOM);
                    mGiveReplyHintDialog.dismiss();
                }

                @Override
                public void onRightClickAt(int tag) {
                    mGiveReplyHintDialog.dismiss();
                }
            });
        }
        mGiveReplyHintDialog.show();
    }
}
