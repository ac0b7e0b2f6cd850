/*
 * Shows one team consultation: a header with the patient's complaint, images and profile above a
 * chat list of replies, plus bottom controls whose visibility follows the consultation status.
 * onCreate binds the views, builds the header and adapters, then reuses onNewIntent to read the id
 * and start the detail request. The base class calls back into setConsultData, setServeData,
 * setReplyHistoryMasg, consultReply and businessSucceed as its requests finish. The myConsultInfo,
 * consultStatus and consultType values set by those callbacks drive later clicks, the bar option
 * and the reply-limit banner. The shared type field records which dialog is open, so
 * onDialogRightClick and onDialogLeftClick act on it.
 */
package com.app.ui.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.db.notify.NotifyDBManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.account.SysPat;
import com.app.net.res.article.DocArticleVo;
import com.app.net.res.consult.ConsultInfoVo;
import com.app.net.res.consult.ConsultMessageVo;
import com.app.net.res.doc.ChatArticle;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.pat.FollowDocpatResult;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.net.res.team.ServeBaseInfo;
import com.app.ui.activity.R;
import com.app.ui.activity.article.ArticlePagerActivity;
import com.app.ui.activity.check.CheckReportTypeActivity;
import com.app.ui.activity.consult.pager.ConsultTeamActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.adapter.consult.ConsultDetailImageAdapter;
import com.app.ui.adapter.consult.ConsultTeamDetailAdapter;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.GiveReplyHintDialog;
import com.app.ui.dialog.OnDialogClick;
import com.app.ui.dialog.SetPriceDialog;
import com.app.ui.event.ChatVIPEvent;
import com.app.ui.event.CommonTalkEvent;
import com.app.ui.event.ConsultDetailEvent;
import com.app.ui.event.ConsultPagerEvent;
import com.app.ui.event.ConsultPicDetailEvent;
import com.app.ui.event.TeamEvent;
import com.app.ui.manager.TextViewManager;
import com.app.ui.pager.consult.ConsultTeamPager;
import com.app.ui.popup.ReplyLimitPopWin;
import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DataSave;
import com.app.utiles.other.Json;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.other.StringUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.sound.MediaManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultTeamDetailActivity extends ConsultTeamDetailsBaseActivity implements SetPriceDialog.TextInputLlistenr, ReplyLimitPopWin.OnReplyNumPoPSelelct {

    @BindView(R.id.doc_answer_tv)
    TextView docAnswerTv;
    @BindView(R.id.doc_option_ll)
    View docOptionLl;
    @BindView(R.id.doc_answer_ll)
    TextView docAnswerLl;
    @BindView(R.id.consult_finish_tv)
    TextView consultFinishTv;
    @BindView(R.id.consult_cancel_tv)
    TextView consultCancelTv;
    @BindView(R.id.chat_key_board_layout)
    ChatKeyboardLayout chatKeyBoardLayout;
    @BindView(R.id.chat_rv)
    RecyclerView chatRv;
    @BindView(R.id.pat_info_tv)
    TextView patInfoTv;
    @BindView(R.id.pat_info_more_tv)
    TextView patInfoMoreTv;
    @BindView(R.id.doc_refuse_tv)
    TextView docRefuseTv;
    @BindView(R.id.team_limit_tv)
    TextView teamLimitTv;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    //头部数据
    private TextView consultDetailTv;//患者主诉
    private TextView expectedContentTv;//患者期望得到的帮助
    private TextView illnessTimeTv;//疾病时间
    private RecyclerView consultDetailImagesRv;//上传图片
    ImageView patHeadImageIv;//患者头像
    private ConsultDetailImageAdapter imageAdapter;//上传图片适配器
    TextView consultDateTv;//时间
    TextView patNameTv;//患者姓名
    TextView illnessNameTv;//疾病名称
    TextView editIllNameEt;//疾病名称输入
    private ConsultTeamDetailAdapter consultTeamDetailAdapter;//消息适配器

    private ConsultInfoVo myConsultInfo;//详情信息
    private SysDoc doc;//医生
    private String consultId;//咨询id
    /**
     * True while the header is on screen; pat_info_more_tv then opens the report screen instead of
     * scrolling up. MyOnScrollChange keeps it in step with scrolling.
     */
    private boolean isConsultDetailShow = false;//是否显示详细
    /**
     * Set only after a reply is sent successfully; onBackPressed then asks the team list to
     * refresh.
     */
    private boolean isSendMsg = false;//是否发送消息
    private LinearLayoutManager linearLayoutManager;
    private int consultStatus;//咨询状态
    private GiveReplyHintDialog mGiveReplyHintDialog;
    //回复条数选择
    ReplyLimitPopWin replyLimitPopWin;
    SetPriceDialog setPriceDialog;
    //撤回
    String reBackId;
    /**
     * Only setServeData assigns it, and nothing here sets it back to 0, so a page once marked as a
     * service consult keeps the service wording.
     */
    private int consultType = 0;//默认0，有服务信息时为1
    private ServeBaseInfo mServeBaseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_team_detail, true);
        // Binding must come before initkeyBoardLayout and bindView, since both use bound fields
        // such as chatKeyBoardLayout and chatRv.
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        setBarTvText(1, "团队咨询");
        initkeyBoardLayout(chatKeyBoardLayout);
        bindView();
        initRequestManager();
        // doc has to be set before any request callback arrives, because setConsultState,
        // closeView and setReplyMasg read doc.docId.
        doc = baseApplication.getSysDoc();
        // The launch intent goes through onNewIntent, so a first launch and a later reuse of the
        // activity read the id and load details the same way.
        onNewIntent(getIntent());
        // Registration is paired with the unregister in onDestroy; the @Subscribe onBack methods
        // receive events only in between.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        refreshIntent(intent);
        // Despite its name, this local holds an id: "arg0" first, otherwise the "consultId" extra.
        // The details are loaded and the notification is cleared with the same value.
        String consultType = getStringExtra("arg0");
        if (TextUtils.isEmpty(consultType)) {
            consultType = getStringExtra("consultId");
        }
        this.consultId = consultType;
        doRequestDetails(consultId);
        NotifyDBManager.removeNotification(this, consultType);
    }

    /**
     * 綁定view
     */
    private void bindView() {
        // The reply-limit popup and the price dialog are built once here; both report back to this
        // activity through onreplySelect and onInputText.
        View v = View.inflate(this, R.layout.reply_pop_rv, null);
        replyLimitPopWin = new ReplyLimitPopWin(v);
        replyLimitPopWin.setSelectListener(this);
        setPriceDialog = new SetPriceDialog(this, R.style.TextDialog);
        setPriceDialog.setListener(this);

        // The header is inflated without a parent and added with addHeaderView, so it takes
        // adapter position 0; setLastShow(true) and the scroll listener's first-visible check both
        // rely on that.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_team_head_consult_details, null);
        illnessNameTv = (TextView) headView.findViewById(R.id.illness_name_tv);
        editIllNameEt = (TextView) headView.findViewById(R.id.edit_illName_et);
        // The illness-name link is wired straight to this activity's onClick rather than through
        // the annotation list, which is the only way its case in onClick is reached.
        editIllNameEt.setOnClickListener(this);
        consultDetailTv = (TextView) headView.findViewById(R.id.consult_detail_tv);
        expectedContentTv = (TextView) headView.findViewById(R.id.expected_content_tv);
        illnessTimeTv = (TextView) headView.findViewById(R.id.illness_time_tv);
        consultDetailImagesRv = (RecyclerView) headView.findViewById(R.id.consult_detail_images_rv);
        imageAdapter = new ConsultDetailImageAdapter(R.layout.item_image_consult_detail, this);
        // Uploaded thumbnails are laid out three per row.
        consultDetailImagesRv.setLayoutManager(new GridLayoutManager(this, 3));
        consultDetailImagesRv.setAdapter(imageAdapter);
        patHeadImageIv = (ImageView) headView.findViewById(R.id.pat_head_image_iv);
        patNameTv = (TextView) headView.findViewById(R.id.pat_name_tv);
        consultDateTv = (TextView) headView.findViewById(R.id.consult_date_tv);

        consultTeamDetailAdapter = new ConsultTeamDetailAdapter();
        consultTeamDetailAdapter.addHeaderView(headView);
        chatRv.setAdapter(consultTeamDetailAdapter);
        // Recall requests from message bubbles come back through onReBack.
        consultTeamDetailAdapter.setReBackListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        chatRv.setLayoutManager(linearLayoutManager);
        chatRv.addOnScrollListener(new MyOnScrollChange());
        consultTeamDetailAdapter.setOnClickAdapter(new OnClick());
    }


    /**
     * 设置头部数据
     */
    protected void setHeadData(ConsultInfoVo consultInfoVo) {
        // Called again from the ConsultDetailEvent handler, so it must redraw every header field
        // from the passed object.
        patInfoTv.setText("患者资料：" + consultInfoVo.getPatInfo());
        // An empty illness name leaves the label as it was, so a value shown earlier stays
        // visible.
        if (!TextUtils.isEmpty(consultInfoVo.getIllnessName())) {
            illnessNameTv.setText("疾病名称：" + consultInfoVo.getIllnessName());
        }
        consultDetailTv.setText(consultInfoVo.getConsultContent());
        illnessTimeTv.setText("患病时长：" + consultInfoVo.consult.getIllnessTime());
        expectedContentTv.setText("希望获得的帮助：" + consultInfoVo.consult.getExpectedHelpContent());
        imageAdapter.setConsult(consultInfoVo);
        imageAdapter.setNewData(consultInfoVo.getThumbnailImagesList());
        ImageLoadingUtile.loadCircleImage(this, consultInfoVo.consult.patAvatar, R.mipmap.default_head_pat_man, patHeadImageIv);
        // An empty patient name shows a placeholder instead of a blank label.
        patNameTv.setText(TextUtils.isEmpty(consultInfoVo.consult.patName) ? "暂无" : consultInfoVo.consult.patName);
        consultDateTv.setText(consultInfoVo.getConsultCreateTime());
    }

    /**
     * 设置咨询状态
     */
    private void setConsultState(int consultState) {
        // Everything is hidden first so each status shows only its own controls; a status outside
        // 1 to 5 leaves all of them hidden.
        docAnswerLl.setVisibility(View.GONE);
        docOptionLl.setVisibility(View.GONE);
        consultFinishTv.setVisibility(View.GONE);
        consultCancelTv.setVisibility(View.GONE);
        chatKeyBoardLayout.setVisibility(View.GONE);
        teamLimitTv.setVisibility(View.GONE);
        switch (consultState) {
            // Status 1 shows the answer and option rows and keeps the keyboard hidden.
            case 1:
                setBarTvText(2, "");
                chatKeyBoardLayout.setHintChatEt("");
                docAnswerLl.setVisibility(View.VISIBLE);
                docOptionLl.setVisibility(View.VISIBLE);
                showlimitTv(true, consultInfoVo.consult.getReplynum(), consultState);
                break;
            case 2:
            case 3:
                setBarTvText(2, "结束咨询");
                chatKeyBoardLayout.setVisibility(View.VISIBLE);
                // The hint is changed only when the signed-in doctor is not the consult's doctor
                // and that doctor has a name; otherwise the hint keeps its previous text.
                if (!doc.docId.equals(myConsultInfo.consult.docId) && !TextUtils.isEmpty(myConsultInfo.consult.docName)) {
                    if (consultType == 1) {
                        chatKeyBoardLayout.setHintChatEt("");
                    } else {
                        chatKeyBoardLayout.setHintChatEt("该咨询由" + myConsultInfo.consult.docName + "首诊，欢迎您补充");
                    }
                }
                showlimitTv(true, consultInfoVo.consult.getReplynum(), consultState);

                break;
            // Status 4 shows only the cancel label, and showlimitTv(false, ...) hides the reply
            // banner.
            case 4:

                setBarTvText(2, "");
                consultCancelTv.setVisibility(View.VISIBLE);
                showlimitTv(false, -1, consultState);
                break;
            case 5:
                setBarTvText(2, "联系患者");
                chatKeyBoardLayout.setVisibility(View.VISIBLE);
                chatKeyBoardLayout.setHintChatEt("补充回答");
                showlimitTv(true, consultInfoVo.consult.getReplynum(), consultState);
                break;
        }
        // Applied last so that, for a service consult, the service-detail label replaces whatever
        // bar text the status case set.
        if (consultType == 1)
            setBarTvText(2, "服务详情");
    }

    /**
     * The banner shows only when show is true and leftNum is at least 0; a negative count hides
     * it. With consultType 0, leftNum 3 and status 2, the text becomes the three colored parts
     * "患者剩余", "3", "条回复". With leftNum 0 and a participating doctor, a second colored part is
     * added and the banner becomes clickable.
     */
    private void showlimitTv(boolean show, Integer leftNum, final int consultState) {
        if (show && leftNum >= 0) {
            // The listener is cleared first, so only the zero-left, participating-doctor branch
            // leaves the banner clickable.
            teamLimitTv.setOnClickListener(null);
            teamLimitTv.setVisibility(View.VISIBLE);

            Spanned span = null;
            if (consultType == 1) {
                if (leftNum == 0) {
                    if (!myConsultInfo.consultJoinStatus) {
                        span = StringUtile.getColorSpanned(new String[]{"#F6AD3C"}, new String[]{"患者今日无法回复"});
                    } else {
                        teamLimitTv.setOnClickListener(this);
                        span = StringUtile.getColorSpanned(new String[]{"#F6AD3C", "#1A96D5"}, new String[]{"患者今日无法回复 | ", "赠送"});
                    }
                }

                // For a positive count, status 1 uses the limit wording and every other status
                // uses the remaining-replies wording.
                if (leftNum > 0 && consultState == 1) {
                    span = StringUtile.getColorSpanned(new String[]{"#F6AD3C", "#1A96D5", "#F6AD3C"}, new String[]{"患者今日限制回复", "" + leftNum, "条"});
                }

                if (leftNum > 0 && consultState != 1) {
                    span = StringUtile.getColorSpanned(new String[]{"#F6AD3C", "#1A96D5", "#F6AD3C"}, new String[]{"患者今日剩余", "" + leftNum, "条回复"});
                }

            } else {
                // Same four cases as the service branch, with text that does not mention today.
                if (leftNum == 0) {
                    if (!myConsultInfo.consultJoinStatus) {
                        span = StringUtile.getColorSpanned(new String[]{"#F6AD3C"}, new String[]{"患者无法回复"});
                    } else {
                        teamLimitTv.setOnClickListener(this);
                        span = StringUtile.getColorSpanned(new String[]{"#F6AD3C", "#1A96D5"}, new String[]{"患者无法回复 | ", "赠送"});
                    }
                }
                if (leftNum > 0 && consultState == 1) {
                    span = StringUtile.getColorSpanned(new String[]{"#F6AD3C", "#1A96D5", "#F6AD3C"}, new String[]{"患者限制回复", "" + leftNum, "条"});
                }
                if (leftNum > 0 && consultState != 1) {
                    span = StringUtile.getColorSpanned(new String[]{"#F6AD3C", "#1A96D5", "#F6AD3C"}, new String[]{"患者剩余", "" + leftNum, "条回复"});
                }
            }
            teamLimitTv.setText(span);
        } else {
            teamLimitTv.setVisibility(View.GONE);
        }
    }

    /**
     * 团队关闭操作
     */
    public void closeView(ConsultInfoVo consultInfoVo) {
        // A doctor outside the team loses the bar option, the illness-name edit link and the
        // keyboard; INVISIBLE keeps the link's layout space. Because this runs after
        // setConsultState, it overrides the keyboard visibility set there.
        if (!consultInfoVo.isBelongTeam(doc.docId)) {
            setBarTvText(2, "");
            editIllNameEt.setVisibility(View.INVISIBLE);
            chatKeyBoardLayout.setVisibility(View.GONE);
        }
        // Restores the service label after the empty bar text set above.
        if (consultType == 1) {
            setBarTvText(2, "服务详情");
        }
    }

    /**
     * 获取详情信息后的UI操作
     *
     * @param isSucceed
     */
    @Override
    protected void setConsultData(ConsultInfoVo consultInfoVo, boolean isSucceed) {

        // myConsultInfo is assigned before setConsultState because the status branches and
        // showlimitTv read myConsultInfo.consult.
        if (isSucceed) {
            consultTeamDetailAdapter.setConsultInfoVo(consultInfoVo);
            // The status is computed for the signed-in doctor's id, so two doctors can see
            // different controls on the same consult.
            consultStatus = consultInfoVo.getConsultStatus(baseApplication.getSysDoc().docId);
            myConsultInfo = consultInfoVo;
            setHeadData(consultInfoVo);
            setConsultState(consultStatus);
            ConsultPagerEvent pagerEvent = new ConsultPagerEvent();
            pagerEvent.targetClass = ConsultTeamActivity.class;
            pagerEvent.code = 11;
            // Posts a pager event with code 11 addressed to ConsultTeamActivity.
            EventBus.getDefault().post(pagerEvent);
            isConsultDetailShow = true;
            // After a reload the view starts at the header, so the flag and label go back to the
            // report-link state.
            TextViewManager.setTextDrawable(
                    patInfoMoreTv,
                    R.mipmap.arrow_more,
                    "院内报告",
                    2);
            closeView(consultInfoVo);
            loadingSucceed();
        } else {
            loadingFailed();
        }

    }

    @Override
    protected void setReplyHistoryMasg(List<ConsultMessageVo> messageVos, boolean isRemore,
                                       boolean finishRemore, boolean isSucceed) {
        // On failure it returns before scrolling, so setLastShow below runs only when the history
        // loaded.
        if (!isSucceed) {
            loadingFailed();
            return;
        }
        if (isSucceed) {
            // Gives the adapter both the signed-in doctor's id and the consult's doctor id before
            // the messages are set.
            consultTeamDetailAdapter.setDocInfo(doc.docId, myConsultInfo.consult.docId);
            consultTeamDetailAdapter.setNewData(messageVos);
            // With more than one message the list is scrolled to the end below, moving the header
            // away, so the flag and label switch to the scrolled state.
            if (messageVos.size() > 1) {
                isConsultDetailShow = false;
                TextViewManager.setTextDrawable(
                        patInfoMoreTv,
                        R.mipmap.arrow_top,
                        "院内报告",
                        2);
            }
            loadingSucceed();
        }
        setLastShow(false);
    }

    /**
     * 设置消息数据
     */
    @Override
    protected void setReplyMasg(int type, String masg, int audioSecond) {
        ConsultMessageVo consultMessageVo = null;
        switch (type) {
            // Type 1 is text, 2 image, 3 audio and 4 an article's JSON; any other value returns
            // without adding a message.
            case 1:
                consultMessageVo = consultTeamDetailAdapter.getSendMsg("TEXT", masg, 0);
                break;
            case 2:
                consultMessageVo = consultTeamDetailAdapter.getSendMsg("IMAGE", masg, 0);
                // Image and audio messages are marked as awaiting upload; uploadingFaile clears
                // the mark when the attachment arrives.
                consultMessageVo.is7NError = true;
                break;
            case 3:
                consultMessageVo = consultTeamDetailAdapter.getSendMsg("AUDIO", masg, audioSecond);
                consultMessageVo.is7NError = true;
                break;
            case 4:
                consultMessageVo = consultTeamDetailAdapter.getSendMsg("ARTICLE", masg, 0);
                break;
        }
        if (consultMessageVo == null) return;
        // The replier fields come from the signed-in doctor, so the bubble added below shows this
        // doctor before any server result.
        consultMessageVo.replierId = doc.docId;
        consultMessageVo.replierName = doc.docName;
        consultMessageVo.replierAvatar = doc.docAvatar;
        consultTeamDetailAdapter.setAddData(consultMessageVo);
        sendMsg(consultMessageVo);
        setLastShow(false);
    }


    @Override
    protected void uploadingFaile(SysAttachment attachment, String sendId, boolean isSucceed) {
        // A failed upload only marks the pending message by its sendId; nothing is sent.
        if (!isSucceed) {
            consultTeamDetailAdapter.setUploadImageFailed(sendId);
            return;
        }
        // If the message with this sendId is no longer in the adapter, a toast is shown and the
        // attachment is dropped.
        ConsultMessageVo bean = consultTeamDetailAdapter.getBean(sendId);
        if (bean == null) {
            ToastUtile.showToast("上传失败");
            return;
        }
        bean.is7NError = false;
        // attaList is created on first use, and the attachment is appended before the message is
        // sent again with it.
        if (bean.attaList == null) {
            bean.attaList = new ArrayList<>();
        }
        bean.attaList.add(attachment);
        consultTeamDetailAdapter.notifyDataSetChanged();
        sendMsg(bean);

    }

    /**
     * 消息发送结果
     */
    @Override
    protected void consultReply(String id, boolean isSucceed, String message) {
        // The adapter gets state 0 on success and 2 on failure, along with the server message.
        int state = 0;
        if (!isSucceed) {
            state = 2;
        }
        consultTeamDetailAdapter.setMsgSendState(id, state, message);
        if (!isSucceed) return;
        isSendMsg = true;
        // After a successful reply the details are reloaded, except when the consult reports reply
        // history.
        if (!myConsultInfo.isReplyHistory()) {
            doRequest();
        }
    }

    @Override
    protected void businessSucceed(final int intent, boolean isSucceed, String errorMsg) {
        if (isSucceed) {
            switch (intent) {
                case 1:
                    // A successful claim (request 1) sets status 2 locally and marks the signed-in
                    // doctor as the consult's doctor in the adapter, without reloading.
                    consultStatus = 2;
                    setConsultState(consultStatus);
                    consultTeamDetailAdapter.setDocInfo(doc.docId, doc.docId);
                    dialogDismiss();
                    break;
                case 2:
                    // Request 2 is the finish request sent from the confirm dialog; it reloads and
                    // asks the team list to refresh with type 2.
                    doRequest();
                    ToastUtile.showToast("咨询结束");
                    refreshTeamListEvent(2);
                    dialogDismiss();
                    break;
                case 3:
                    doRequest();
                    // Request 3 reloads, shows the status 4 controls at once, and posts the pager
                    // refresh.
                    setConsultState(4);
                    refreshPage(0);
                    break;
            }
        }

        if (!isSucceed)
            switch (intent) {
                // A failed claim shows the server message, or a default text when it is empty, and
                // then reloads so the page reflects the current owner.
                case 1://抢单结束之后
                    dialogDismiss();
                    if (TextUtils.isEmpty(errorMsg))
                        ToastUtile.showToast("当前咨询已被抢单，抢单失败");
                    else
                        ToastUtile.showToast(errorMsg);
                    doRequest();
                    break;
                case 2://结束咨询
                    dialogDismiss();
                    break;
            }
    }

    @Override
    protected void setDoEdit() {
        setLastShow(false);
    }

    @Override
    @butterknife.OnClick({R.id.doc_answer_tv, R.id.consult_finish_tv, R.id.consult_cancel_tv, R.id.chat_key_board_layout, R.id.pat_info_more_tv, R.id.doc_refuse_tv})
    public void onClick(View view) {
        // The base handler runs first for every click. team_limit_tv and edit_illName_et are not
        // in the annotation list; they arrive through setOnClickListener(this).
        super.onClick(view);
        switch (view.getId()) {
            // The banner is clickable only after showlimitTv attached this listener, yet
            // consultJoinStatus is checked again here before the popup opens.
            case R.id.team_limit_tv:
                if (!myConsultInfo.consultJoinStatus) {
                    ToastUtile.showToast("非参与医生无法赠送");
                    break;
                }
                // The keyboard is hidden so the popup anchored to contentRl is not covered by it.
                chatKeyBoardLayout.hideKeyboard();
                replyLimitPopWin.showPopupWindow(this, contentRl, Gravity.BOTTOM);
                break;
            case R.id.doc_refuse_tv://拒绝
                refuseConsult(contentRl, consultId);
                break;
            case R.id.doc_answer_tv://抢单
                // Sends claim request 1 and shows the loading dialog; businessSucceed dismisses it
                // on either result.
                doReqconsultBusiness(1, myConsultInfo.getConsultID());
                dialogShow();
                break;

            case R.id.pat_info_more_tv://切换患者报告和患者详情
                // While the header is visible the link opens the report screen with the
                // consulter's details; otherwise it scrolls back to the header and switches the
                // link back.
                if (isConsultDetailShow) {
                    SysPat sysPat = new SysPat();
                    sysPat.patIdcard = myConsultInfo.consult.consulterIdcard;
                    sysPat.patId = myConsultInfo.consult.patId;
                    sysPat.compatId = myConsultInfo.consult.compatId;
                    sysPat.patName = myConsultInfo.consult.consulterName;
                    sysPat.age = myConsultInfo.consult.consulterAge + "";
                    sysPat.patGender = myConsultInfo.consult.consulterGender;
                    ActivityUtile.startActivityWithSerializable(CheckReportTypeActivity.class, sysPat);
                    break;
                }
                setLastShow(true);
                isConsultDetailShow = true;
                TextViewManager.setTextDrawable(
                        patInfoMoreTv,
                        R.mipmap.arrow_more,
                        "院内报告",
                        2);
                break;
            case R.id.edit_illName_et:
                ActivityUtile.startActivityWithSerializable(ConsultEditTagActivity.class, myConsultInfo.consult);
                break;
        }
    }

    @Override
    protected void option() {
        if (consultType == 1) {
            ActivityUtile.startActivity(TeamServeDetailActivity.class, mServeBaseInfo.id, consultInfoVo.consult.consultId);
        } else {

            if (consultStatus == 5) {
                // Status 5 opens the chat only when the patient follows this doctor, identified by
                // followDocpat.
                if (myConsultInfo.followDocpat == null) {
                    ToastUtile.showToast("患者未关注您，无法进行会话");
                    return;
                }
                String followId = myConsultInfo.followDocpat.followId;
                ActivityUtile.startActivity(PatVIPChatActivity.class, followId + "", "1");
            }

            if (consultStatus == 2
                    || consultStatus == 3) {
                // The dialog is created once and shared with onReBack; the type field set below
                // tells onDialogRightClick which action to take.
                if (dialogFunctionSelect == null) {
                    dialogFunctionSelect = new DialogFunctionSelect(this);
                    dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                    dialogFunctionSelect.setDialogClickListener(new DialogSelect());
                }
                String content = "若您已经回答清楚患者的问题，建议\n主动结束咨询.\n（将提示患者咨询由系统结束）";
                dialogFunctionSelect.setTexts(
                        "结束咨询",
                        content,
                        "取消",
                        "确认");
                dialogFunctionSelect.show();
                type = 1;
            }
        }
    }

    @Override
    protected void onDialogRightClick() {
        // Type 1 sends finish request 2; types 2 and 4 go to the base class; type 3 recalls the
        // message saved by onReBack.
        switch (type) {
            case 1://结束咨询
                dialogFunctionSelect.dismiss();
                doReqconsultBusiness(2, myConsultInfo.getConsultID());
                dialogShow();
                break;
            case 4:
                super.onDialogRightClick();
                break;
            case 2:
                super.onDialogRightClick();
                break;
            case 3:
                reBackMsg(reBackId);
                break;
        }
    }

    @Override
    protected void doKeyBoardBusiness(int business) {

        // Handles keyboard panel actions: 1 starts an appointment booking for the patient, 2 opens
        // the report screen, 3 opens the article picker.
        switch (business) {
            case 1://加号
                initPlus();
                FollowDocpatVoResult followDoctorVo = new FollowDocpatVoResult();
                followDoctorVo.followDocpat = new FollowDocpatResult();
                followDoctorVo.followDocpat.patId = myConsultInfo.consult.patId;
                followDoctorVo.sysPat = new SysPat();
                followDoctorVo.sysPat.patName = myConsultInfo.consult.patName;
                followDoctorVo.sysPat.age = myConsultInfo.consult.consulterAge + "";
                followDoctorVo.sysPat.patGender = myConsultInfo.consult.consulterGender;
                // A consult without compatId stops here with a toast, so checkPlus is never called
                // for it.
                if (TextUtils.isEmpty(myConsultInfo.consult.compatId)) {
                    ToastUtile.showToast("无就诊人，无法加号");
                    return;
                }
                followDoctorVo.followDocpat.compatId = myConsultInfo.consult.compatId;
                // Set so the dialog confirm is handled by the base class's onDialogRightClick.
                type = 2;
                checkPlus(followDoctorVo, false);
                break;
            case 2://报告
                SysPat sysPat = new SysPat();
                sysPat.patIdcard = myConsultInfo.consult.consulterIdcard;
                sysPat.patName = myConsultInfo.consult.patName;
                sysPat.patId = myConsultInfo.consult.patId;
                sysPat.compatId = myConsultInfo.consult.compatId;
                sysPat.patName = myConsultInfo.consult.patName;
                sysPat.age = myConsultInfo.consult.consulterAge + "";
                sysPat.patGender = myConsultInfo.consult.consulterGender;
                ActivityUtile.startActivityWithSerializable(CheckReportTypeActivity.class, sysPat);
                break;
            case 3://文章
                // The chosen article returns through the ChatVIPEvent handler with code 2 and is
                // sent as a type 4 message.
                ActivityUtile.startActivity(ArticlePagerActivity.class, "1");
                break;
        }
    }

    /**
     * 刷新团队列表
     *
     * @param typeIndex
     */
    public void refreshTeamListEvent(int typeIndex) {
        // Posts a TeamEvent for ConsultTeamPager; this class uses 2 after finishing a consult and
        // 1 on leaving after sending.
        TeamEvent teamEvent = new TeamEvent();
        teamEvent.targetClass = ConsultTeamPager.class;
        teamEvent.teamType = typeIndex;
        EventBus.getDefault().post(teamEvent);

    }

    /**
     * 跳转到最后或者最上
     *
     * @param isTop
     */
    private void setLastShow(boolean isTop) {
        // The item count includes the header, so the last index is count minus 1; with the header
        // and three messages the count is 4 and the list scrolls to position 3.
        if (isTop) {
            chatRv.scrollToPosition(0);
        } else {
            chatRv.scrollToPosition(consultTeamDetailAdapter.getItemCount() - 1);
        }
    }

    /**
     * 获取医生/患者token
     */
    @Override
    protected void getPrescriptionToken() {
        // Fetches one token per call, the doctor's first and then the patient's, showing the
        // loading dialog; only when both are present does it set the consult as the service and
        // book the prescription.
        super.getPrescriptionToken();
        if (TextUtils.isEmpty(docToken)) {
            prescriptionTkoenManager.setData(doc.docId, null, "DOC");
            prescriptionTkoenManager.doRequest();
            dialogShow();
        } else if (TextUtils.isEmpty(patToken)) {
            prescriptionTkoenManager.setData(consultInfoVo.consult.patId, consultInfoVo.consult.compatId, "PAT");
            prescriptionTkoenManager.doRequest();
            dialogShow();
        } else {
            serviceId = consultInfoVo.consult.consultId;
            this.serviceType = "CONSULT_INFO";
            bookPrescription();
        }
    }

    @Override
    public void onreplySelect(int type) {
        switch (type) {
            case 0:
                giveReply(consultInfoVo.consult.consultId, 1);
                break;
            case 1:
                giveReply(consultInfoVo.consult.consultId, 3);
                break;
            case 2:
                giveReply(consultInfoVo.consult.consultId, 5);
                break;
            case R.id.write_ll:
                setPriceDialog.setData("患者在咨询时最多能回复", "", "条消息");
                setPriceDialog.showForType(3);

                break;
        }

    }

    @Override
    public void onInputText(String price, int type) {
        // The typed text is turned into the number of replies to give.
        giveReply(consultInfoVo.consult.consultId, NumberUtile.toInt(price));
    }

    @Override
    public void afterPriceChanged(Editable s, int priceType) {

    }

    @Override
    public void onCancel(int priceType) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultDetailEvent event) {
        // Events are matched by class name, so events for other screens are ignored; only the
        // illness name is copied before the header is redrawn.
        if (!event.matchesName(getClass().getName())) return;
        myConsultInfo.consult.illnessName = event.consultInfo.illnessName;
        setHeadData(myConsultInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultPicDetailEvent event) {
        if (!event.matchesName(getClass().getName())) return;
        // Events for a different consult are ignored; codes 1 and 2 both reload the details.
        if (!consultId.equals(event.consultId)) return;
        switch (event.code) {
            case 1:
                doRequest();
                break;
            case 2:
                doRequest();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CommonTalkEvent event) {
        if (!event.matchesName(getClass().getName())) return;
        // Code 3 puts the chosen phrase into the input box without sending it.
        if (event.code == 3) {
            chatKeyBoardLayout.setEditText(event.phrases.content);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ChatVIPEvent event) {
        if (!event.matchesName(getClass().getName())) return;
        // Code 2 wraps the chosen article's id and title as JSON and sends it as a type 4 message.
        if (event.code == 2) {
            DocArticleVo articleVo = event.article;
            ChatArticle chatArticle = new ChatArticle();
            chatArticle.articleId = articleVo.docArticle.articleId;
            chatArticle.title = articleVo.docArticle.title;
            setReplyMasg(4, Json.toJson(chatArticle), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The team list is refreshed only when this visit sent at least one reply.
        if (isSendMsg) {
            refreshTeamListEvent(1);
        }
        super.onBackPressed();
    }

    @Override
    public void onReBack(String id) {
        // Stores the id and sets type 3, so the dialog's confirm button recalls this message.
        super.onReBack(id);

        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setDialogClickListener(new DialogSelect());
        }
        dialogFunctionSelect.setTexts(
                "提示",
                "是否撤回该条消息？",
                "取消",
                "确认");
        dialogFunctionSelect.show();
        this.reBackId = id;
        type = 3;
    }

    @Override
    protected void setServeData(ConsultInfoVo consultInfoVo) {
        // Without service info the refuse label is hidden and consultType stays 0.
        if (!consultInfoVo.consult.hasServrBaseInfo()) {
            docRefuseTv.setVisibility(View.GONE);
            return;
        }
        consultType = 1;
        mServeBaseInfo = consultInfoVo.consult.serveBaseInfo;
        setBarTvText(1, mServeBaseInfo.serveName);
        setBarTvText(2, "服务详情");
        docRefuseTv.setVisibility(View.VISIBLE);
        // For a service consult the answer row shows the consult's over date as its text.
        docAnswerLl.setText(consultInfoVo.getOverDate());
        consultTeamDetailAdapter.setConsultType(consultType);
    }

    class MyOnScrollChange extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // A first visible position of 0 means the header row is on screen; the flag and link
            // label follow it on every scroll.
            boolean isSelfScrollDown = linearLayoutManager.findFirstVisibleItemPosition() == 0;
            if (!isSelfScrollDown) {
                isConsultDetailShow = false;
                TextViewManager.setTextDrawable(
                        patInfoMoreTv,
                        R.mipmap.arrow_top,
                        "更多",
                        2);
            } else {
                isConsultDetailShow = true;
                TextViewManager.setTextDrawable(
                        patInfoMoreTv,
                        R.mipmap.arrow_more,
                        "院内报告",
                        2);

            }

        }
    }

    /**
     * 刷新列表
     *
     * @param position
     */
    public void refreshPage(int position) {
        // Posts a pager event with code 10 to ConsultTeamActivity; the position argument is not
        // read.
        ConsultPagerEvent pagerEvent = new ConsultPagerEvent();
        pagerEvent.targetClass = ConsultTeamActivity.class;
        pagerEvent.code = 10;
        EventBus.getDefault().post(pagerEvent);
    }

    @Override
    protected void onDestroy() {
        // The unsent draft is saved under this consult's id, then the event subscription ends and
        // audio playback is reset before the base teardown.
        String last = chatKeyBoardLayout.getContent();
        DataSave.putTeamContent(consultId,last);
        EventBus.getDefault().unregister(this);
        MediaManager.getInstance().resetPlayer();
        super.onDestroy();
    }

    @Override
    protected void onDialogLeftClick() {
        super.onDialogLeftClick();
        // For the type 4 dialog, the left button also dials the service phone after the base
        // handling.
        if (type == 4) {
            ActivityUtile.dialPhone(getString(R.string.login_service_phone));
        }
    }

    @Override
    protected void showGiveStatusDialog() {
        super.showGiveStatusDialog();

        // The hint dialog is created once; its left button opens the reply-limit popup over
        // contentRl and closes the dialog.
        if (mGiveReplyHintDialog == null) {
            mGiveReplyHintDialog = new GiveReplyHintDialog(this);
            mGiveReplyHintDialog.setDialogClickListener(new OnDialogClick() {
                @Override
                public void onLeftClickAt(int index) {
                    replyLimitPopWin.showPopupWindow(ConsultTeamDetailActivity.this,contentRl, Gravity.BOTTOM);
                    mGiveReplyHintDialog.dismiss();
                }

                @Override
                public void onRightClickAt(int index) {
                    mGiveReplyHintDialog.dismiss();
                }

                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {

                }
            });
        }
        mGiveReplyHintDialog.show();
    }
}
