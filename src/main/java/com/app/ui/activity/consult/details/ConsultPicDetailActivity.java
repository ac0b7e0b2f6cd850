/*
 * Shows one picture-and-text consult as a chat and lets the user reply with text or images, end
 * the consult or start a plus flow. onNewIntent resolves the consult id and asks
 * ConsultDetailManger and ConsultMessageManager for data; every network result comes back through
 * OnBack, keyed by each manager's code. A detail result replaces consultInfo, redraws the header
 * and input bar in initview, builds the ask message once and restarts the message list. Message
 * pages fill the adapter, with ask put first once no older page remains. Images upload first, and
 * the upload result attaches them to their message before sendMsg; EventBus events trigger reloads
 * and fill in common phrases.
 */
package com.app.ui.activity.consult.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.db.notify.NotifyDBManager;
import com.app.net.manager.account.UploadingManager;
import com.app.net.manager.consult.ConsultCancelManager;
import com.app.net.manager.consult.ConsultFinishManager;
import com.app.net.manager.consult.chat.ConsultChatManager;
import com.app.net.manager.consult.chat.ConsultMessageManager;
import com.app.net.manager.consult.details.ConsultDetailManger;
import com.app.net.res.account.SysPat;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoVo;
import com.app.net.res.consult.ConsultMessageVo;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.pat.FollowDocpatResult;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.check.CheckReportTypeActivity;
import com.app.ui.activity.consult.pager.ConsultPicActivity;
import com.app.ui.activity.doc.DocCommonTalkActivity;
import com.app.ui.activity.plus.BasePlusActivity;
import com.app.ui.adapter.consult.PicDetailAdapter1;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.CommonTalkEvent;
import com.app.ui.event.ConsultPagerEvent;
import com.app.ui.event.ConsultPicDetailEvent;
import com.app.ui.manager.KeyboardManager;
import com.app.ui.manager.TextViewManager;
import com.app.ui.view.list.ListViewCustom;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.photo.ImageSelectManager;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：图文咨询详情界面（文字\图片)
 */

public class ConsultPicDetailActivity extends BasePlusActivity
{

    @BindView(R.id.consult_describe_tv)
    TextView consultDescribeTv;


    private DialogCustomWaiting dialog;
    /**
     * 0 means the confirm dialog ends the consult; 1 means onDialogRightClick defers to super for
     * the plus flow set up in the chat_send_article_tv case.
     */
    int type;

    @BindView(R.id.chat_more_iv)
    ImageView chatMoreIv;//更多
    @BindView(R.id.chat_send_tv)
    TextView chatSendTv;//发送


    @BindView(R.id.chat_et)
    EditText chatEt;

    @BindView(R.id.chat_common_talk_tv)
    TextView chatCommonTalkTv;//常用语

    @BindView(R.id.chat_send_photo_tv)
    TextView chatSendPhotoTv;//相机

    @BindView(R.id.chat_send_article_tv)
    TextView chatSendArticleTv;//加号

    @BindView(R.id.chat_send_picture_tv)
    TextView chatSendPictureTv;//图片


    @BindView(R.id.more_ll)
    LinearLayout moreLl;



    @BindView(R.id.chat_keyboard_il)
    LinearLayout keyboardIl;

    /**
     * Whether the more panel should show once the keyboard hides; BoardListener applies it when
     * the keyboard state changes.
     */
    boolean moreShow;



    private ImageSelectManager photoManager;


    private KeyboardManager keyboardManager;



    @BindView(R.id.list_lv)
    ListViewCustom listLv;



    @BindView(R.id.consult_agree_ll)
    LinearLayout consultAgreeLl;

    private PicDetailAdapter1 adapter;

    private ConsultInfo consultInfo;

    /**
     * A message built from the consult's own content and attachments, put first in the list when
     * no older messages remain; cleared on each new intent.
     */
    private ConsultMessageVo ask;

    /**
     * Set when the user agrees to continue; the next successful send updates the status text once
     * and then clears it.
     */
    private boolean meReply;


    private ConsultMessageManager manager;
    private ConsultChatManager chatManager;

    private ConsultCancelManager cancelManager;
    private ConsultFinishManager finishManager;

    private ConsultDetailManger consultDetailManger;
    private UploadingManager uploadingManager;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pic_consult_detail, true);
        setBarColor();
        setBarBack();

        ButterKnife.bind(this);


        // The more panel stays hidden until chat_more_iv toggles it.
        moreLl.setVisibility(View.GONE);

        /* 加号按钮的图标 */
        TextViewManager.setTextDrawable(chatSendArticleTv, R.drawable.chat_plus, "加号", 1);


        photoManager = new ImageSelectManager(this);




        chatManager = new ConsultChatManager(this);

        manager = new ConsultMessageManager(this);

        uploadingManager = new UploadingManager(this);


        consultDetailManger = new ConsultDetailManger(this);


        // The confirm dialog's text asks about ending the consult, and type 0 makes a confirm go
        // to the finish request.
        dialogFunctionSelect = new DialogFunctionSelect(this);
        dialogFunctionSelect.setCountGravity(Gravity.CENTER);
        dialogFunctionSelect.setDialogClickListener(new DialogSelect());
        dialogFunctionSelect.setTexts("结束咨询", "是否确认结束咨询？", "取消", "确认");
        type = 0;



        adapter = new PicDetailAdapter1(this, this);
        listLv.setAdapter(adapter);
        listLv.setOnLoadingListener(new LoadingListener());


        keyboardManager = new KeyboardManager();
        // onTextChanged below shows the send button only while the input is non-empty.
        chatEt.addTextChangedListener(new BaseActivity.TextChangeListener());
        keyboardManager.attachTo(this);
        keyboardManager.setStateListener(new BoardListener());


        initPlus();

        dialog = new DialogCustomWaiting(this);

        chatSendArticleTv.setVisibility(View.VISIBLE);


        // Called directly so that the first launch and a later reuse of this activity share one
        // load path.
        onNewIntent(getIntent());

        // Registered here and unregistered in onDestroy, so the two onBack subscribers only run
        // while the activity exists.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // When not logged in, nothing is loaded and the previous state stays as it is.
        if (!isLogin()) return;

        refreshIntent(intent);
        // Cleared so the next detail result builds ask for this consult, not the previous one.
        ask = null;

        // The id is taken from arg0 first, then consultId, then the bean. For example, with no
        // arg0 and a consultId of c1, id is c1 and the bean neither sets the id nor the title.
        String id = getStringExtra("arg0");
        if (TextUtils.isEmpty(id))
            id = getStringExtra("consultId");

        consultInfo = (ConsultInfo) getObjectExtra("bean");
        if (consultInfo != null && TextUtils.isEmpty(id))
        {
            id = String.valueOf(consultInfo.consultId);
            setBarTvText(1, consultInfo.consulterName);
        }

        // The id is passed to both managers before loading, so both later requests use this
        // consult.
        consultDetailManger.initTeamPicDetailRequest(id, false);
        manager.loadConsultMessages(id);
        loadingViewShow();


        /* 进入聊天界面就清除该咨询的通知 */
        NotifyDBManager.removeNotification(this, id);


        /**
         * 请求咨询详情
         */
        doRequest();

    }

    /**
     * Needs a non-null consultInfo, so it is only called after a detail result. Only state 2 shows
     * the input bar, and in state 2 the agree row and the end text depend on startTime.
     */
    private void initview()
    {
        setBarTvText(1, consultInfo.consulterName);
        consultDescribeTv.setText(consultInfo.consultStatusDescription);
        int stateNumber = consultInfo.getStateNumber();
        int v = View.GONE;
        // For example, with state 2 and a null startTime, the agree row is visible, the right bar
        // text is empty and the input bar is visible.
        if (2 == stateNumber)
        {
            v = consultInfo.startTime == null ? View.VISIBLE : View.GONE;
        }
        consultAgreeLl.setVisibility(v);
        String rightText = "";
        if (2 == stateNumber)
            rightText = "结束咨询";
        // The end button text appears only when the state is 2 and startTime is set.
        setBarTvText(2, consultInfo.startTime == null ? "" : rightText);


        // The doctor avatar comes from the logged-in doctor and the patient avatar from the
        // consult.
        String docAvatar = baseApplication.getSysDoc().docAvatar;
        String patAvatar = consultInfo.patAvatar;
        adapter.setAvatars(patAvatar, docAvatar);


        v = View.GONE;
        if (2 == stateNumber)
            v = View.VISIBLE;
        keyboardIl.setVisibility(v);

    }

    /**
     * 请求详情
     */
    @Override
    protected void doRequest()
    {
        consultDetailManger.requestConsultDetail();
    }

    /**
     * The right bar action resets type to 0, so confirming ends the consult rather than continuing
     * the plus flow.
     */
    @Override
    protected void option()
    {
        type = 0;
        dialogFunctionSelect.show();

    }

    @Override
    @OnClick({R.id.consult_cancel_tv,R.id.consult_reply_tv,
            R.id.chat_hospital_tv, R.id.chat_more_iv, R.id.chat_send_tv, R.id.chat_et, R.id.chat_check_tv
            , R.id.chat_common_talk_tv, R.id.chat_send_article_tv, R.id.chat_send_photo_tv, R.id.chat_send_picture_tv})
    public void onClick(View view)
    {
        // super.onClick runs first, so ids with no case here, such as consult_cancel_tv, are
        // handled only there.
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.chat_check_tv://检查报告
                // The report screen gets a patient built only from the consulter's id card and
                // name.
                SysPat  sysPat = new SysPat();
                sysPat.patIdcard = consultInfo.consulterIdcard;
                sysPat.patName = consultInfo.consulterName;
                ActivityUtile.startActivityWithSerializable(CheckReportTypeActivity.class, sysPat);
                break;
            case R.id.chat_hospital_tv:
                ToastUtile.showToast("正在开发当中...");
                break;
            // The status text only changes after the next successful send, through meReply in
            // OnBack.
            case R.id.consult_reply_tv:// 同意继续咨询
                meReply = true;
                consultAgreeLl.setVisibility(View.GONE);
                setBarTvText(2,"结束咨询");
                break;
            // With the keyboard up, moreShow is set and the keyboard hidden, and BoardListener
            // then shows the panel; otherwise the panel toggles right away.
            case R.id.chat_more_iv:

                //判断键盘是不是显示的
                if (keyboardManager.isKeyboardVisible())
                {
                    moreShow = true;
                    KeyboardManager.hideKeyboard(chatEt);

                } else
                {
                    moreShow = !moreShow;
                    moreLl.setVisibility(moreShow ? View.VISIBLE : View.GONE);
                }

                break;
            // The text is trimmed, so whitespace alone counts as empty. The message is added and
            // scrolled into view before it is sent, so it shows while it is pending.
            case R.id.chat_send_tv:
                String content = chatEt.getText().toString().trim();
                if (TextUtils.isEmpty(content))
                {
                    ToastUtile.showToast("发送信息不能为空");
                    return;
                }
                chatEt.setText("");
                ConsultMessageVo msg = this.adapter.createMessage("TXT", content, 0);
                adapter.add(msg);
                setSelectLast();
                sendMsg(msg);

                break;
            // Tapping the input closes the more panel, so it does not reopen when the keyboard
            // later hides.
            case R.id.chat_et:
                moreLl.setVisibility(View.GONE);
                moreShow = false;
                break;
            case R.id.chat_send_photo_tv:
                photoManager.selectSinglePhoto();
                break;
            // Selected photos arrive in onActivityResult, which creates and uploads one message
            // per photo.
            case R.id.chat_send_picture_tv:
                photoManager.selectPhotos(1, null);
                break;
            case R.id.chat_send_article_tv:
                //加号

                FollowDocpatVoResult res = new FollowDocpatVoResult();
                res.followDocpat = new FollowDocpatResult();
                res.followDocpat.patId = consultInfo.patId;
                res.sysPat = new SysPat();
                res.sysPat.patName = consultInfo.consulterName;
                res.sysPat.age = consultInfo.consulterAge + "";
                res.sysPat.patGender = consultInfo.consulterGender;
                // The check runs after res is built; with no compatId the plus flow stops with a
                // toast and type keeps its value.
                if (TextUtils.isEmpty(consultInfo.compatId))
                {
                    ToastUtile.showToast("无就诊人，无法加号");
                    return;
                }
                res.followDocpat.compatId = consultInfo.compatId;
                // Set before checkPlus, so a later dialog confirm goes to super.onDialogRightClick
                // instead of ending the consult.
                type = 1;
                checkPlus(res, false);
                break;
            case R.id.chat_common_talk_tv:
                //常用语
                ActivityUtile.startActivity(DocCommonTalkActivity.class,"1");

                break;
        }
    }

    @Override
    public void OnBack(int what, Object data, String error, String other)
    {
        // Every callback dismisses the waiting dialog. Super gets an empty other, and for 2801 and
        // 3001 a replaced error text.
        dialog.dismiss();
        switch (what)
        {
            case ConsultMessageManager.responseCode://加载消息结束
                listLv.finishLoading();
                break;
            case ConsultMessageManager.requestCode://加载消息成功
                //装载数据
                List<ConsultMessageVo> msg = (List<ConsultMessageVo>) data;
                // other must hold two dash-separated flags, "update-more". For example,
                // "false-true" inserts an older page at the top and keeps pull-to-load on.
                String[] ids = other.split("-");
                boolean more = "true".equals(ids[1]);
                boolean update = "true".equals(ids[0]);
                // 没有更多消息时，在最前面显示咨询内容
                if (!more)
                {
                    msg.add(0, ask);
                }

                // true replaces the whole list and scrolls to the end; false adds an older page
                // above the current rows.
                if (update)
                {
                    adapter.setItems(msg);
                    setSelectLast();
                } else
                {
                    // Selecting msg.size() keeps the old first row in view; for example, after 20
                    // older messages are inserted, row 20 is selected.
                    adapter.insertAll(0, msg);
                    listLv.setSelection(msg.size());
                }

                // Pull-to-load stays enabled only while older pages remain.
                listLv.setRefreshEnable(more);
                listLv.finishLoading();
                break;

            case ConsultChatManager.requestCode:

                // other identifies the sent message; state 0 marks it sent here and 2 marks it
                // failed below.
                adapter.updateSendType(other, 0);

                ConsultPagerEvent event = new ConsultPagerEvent();
                event.targetClass = ConsultPicActivity.class;
                // The pager gets 5 when the list holds exactly two rows and 6 otherwise; for
                // example, ask plus one reply gives 5.
                event.code = adapter.getCount() == 2 ? 5 : 6;
                EventBus.getDefault().post(event);

                if (meReply)
                {
                    meReply = false;
                    consultInfo.consultStatusDescription = "咨询中，48小时后自动结束咨询";
                    consultDescribeTv.setText(consultInfo.consultStatusDescription);
                }
                break;
            case ConsultChatManager.responseCode:
                adapter.updateSendType(other, 2);
                break;
            case ConsultDetailManger.requestCode://咨询详情请求成功
                ConsultInfoVo info = (ConsultInfoVo) data;
                ConsultInfo     infoVo = info.consult;


                // The consult counts as ended by the other side only if it was in state 2 before
                // and is not now. A first load, with consultInfo null, never counts.
                boolean isEnd = consultInfo != null && consultInfo.getStateNumber() == 2 && infoVo.getStateNumber() != 2;
                if (isEnd)
                {
                    ToastUtile.showToast("对方结束了咨询");
                }

                consultInfo = infoVo;
                initview();

                // ask is built once per consult. Later detail refreshes keep the first one.
                if (ask == null)
                {
                    ask = new ConsultMessageVo();
                    ask.attaList = info.attaList;
                    ask.replyContent = consultInfo.consultContent;
                    ask.replierType = "PAT";
                    ask.msgType = "ALL";
                    ask.replyTime = consultInfo.createTime;
                }
                
                loadingSucceed();

                // When the consult has ended, the view is redrawn but the messages are not
                // reloaded and the pager event is not posted.
                if (isEnd)
                    return;

                // The list is emptied and pull is disabled before the first page loads, so the
                // next page result replaces it.
                listLv.setRefreshEnable(false);
                adapter.setItems(new ArrayList<ConsultMessageVo>());
                manager.requestMessageList();

                // Code 11 tells ConsultPicActivity that the details were refreshed.
                event = new ConsultPagerEvent();
                event.targetClass = ConsultPicActivity.class;
                event.code = 11;
                EventBus.getDefault().post(event);
                break;
            case ConsultDetailManger.responseCode:
                loadingFailed();
                break;

            case ConsultCancelManager.cancelCode://拒绝咨询
                // The replaced error text reaches super.OnBack, and the pager gets code 3 before
                // this screen closes.
                error = "已拒绝咨询";
                event = new ConsultPagerEvent();
                event.targetClass =ConsultPicActivity.class;
                event.code = 3;
                EventBus.getDefault().post(event);
                this.finish();
                break;
            case ConsultFinishManager.finishCode://结束咨询
                error ="已结束咨询";
                event = new ConsultPagerEvent();
                event.targetClass = ConsultPicActivity.class;
                event.code = 4;
                EventBus.getDefault().post(event);
                this.finish();
                break;
            case UploadingManager.UPLOAD_CODE:
                SysAttachment att = (SysAttachment) data;
                // other is the sendId given to upload(). The returned attachment is added to that
                // message, which is then sent.
                String sendId = other;
                // A null result means the message left the adapter before its upload finished, so
                // the attachment is dropped.
                ConsultMessageVo consultMessageVo = adapter.findMessageBySendId(sendId);
                if (consultMessageVo == null)
                {
                    DLog.logError("PatChatActivity1", "图片上传成功，没有找到消息体");
                    break;
                }
                // The attachment is added before the refresh and the send, so the list shows the
                // image and sendMsg sends it.
                consultMessageVo.addImage(att);
                adapter.notifyDataSetChanged();
                sendMsg(consultMessageVo);
                break;
            case UploadingManager.UPLOAD_ERROR_CODE:
                // other is the sendId, so only the message whose upload failed is marked.
                adapter.markSendError(other);
                break;


        }
        // The switch can replace error for the cancel and finish codes before this call.
        super.OnBack(what, data, error, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty selection does nothing.
        List<ImageEntity> photos = photoManager.getResultPhotos(requestCode, resultCode, data);
        if (photos == null || photos.size() == 0)
        {
            return;

        }
        // The upload manager is created if it is missing, so uploads always have a manager.
        if (uploadingManager == null)
            uploadingManager = new UploadingManager(this);
        for (int i = 0; i < photos.size(); i++)
        {
            String path = photos.get(i).path;
            File file = new File(path);
            // Missing files are skipped. Each other file gets an IMG message with its local path,
            // uploaded under its sendId, so UPLOAD_CODE can find it again.
            if (!file.exists())
            {
                DLog.logError("照片不存在", "" + path);
                continue;
            }
            ConsultMessageVo msg1 = this.adapter.createMessage("IMG", path, 0);
            this.adapter.add(msg1);
            uploadingManager.upload(file, msg1.sendId);
        }

        // Scrolls once after all photos have been added.
        setSelectLast();


    }

    /**
     * 滚动到最后一条消息
     */

    private void setSelectLast()
    {
        // Selecting the count, one past the last index, puts the newest row in view.
        listLv.setSelection(adapter.getCount());
    }


    /**
     * 发送消息
     * MessageVo
     */
    public void sendMsg(ConsultMessageVo vo)
    {
        // An IMG message flagged is7NError is uploaded again from its local path instead of being
        // sent; the upload result then calls sendMsg again.
        String msgType = vo.getMsgType();
        if ("IMG".equals(msgType) && vo.is7NError)
        {
            File file = new File(vo.localityPath);
            uploadingManager.upload(file, vo.sendId);
            return;
        }
        "TXT".equals(msgType);
        if ("IMG".equals(msgType))
        {
            String attaId = vo.getAttaId();
            List<String> ids = new ArrayList<String>();
            ids.add(attaId);
        }
    }



    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Called through the text watcher added in onCreate on every change to the input.
        chatSendTv.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed()
    {
        // Back first closes an open more panel and clears moreShow, so the panel is not restored
        // when the keyboard hides.
        if (moreLl.getVisibility() == View.VISIBLE)
        {
            moreLl.setVisibility(View.GONE);
            moreShow = false;
            return;
        }

        // When this is the task's only screen, MainActivity is opened so that leaving does not
        // close the app.
        if(isTaskRoot())
            ActivityUtile.startActivity(MainActivity.class);
        this.finish();
    }

    @Override
    protected void onDialogLeftClick()
    {
        super.onDialogLeftClick();
    }

    @Override
    protected void onDialogRightClick()
    {

        // In the plus flow, set by type 1, the right button goes to the parent's handling.
        if (type == 1)
        {
            super.onDialogRightClick();
            return;
        }

        // The finish manager is created on first use; the finishCode result in OnBack then posts
        // the pager event and closes this screen.
        dialogFunctionSelect.dismiss();
        if (finishManager == null)
            finishManager = new ConsultFinishManager(this);
        dialog.show();
        finishManager.setConsultId(consultInfo.consultId);
        finishManager.sendFinish();
    }

    class BoardListener implements KeyboardManager.OnKeyboardStateListener
    {

        /**
         * When the keyboard shows, the panel hides and the list scrolls to the end; when it hides,
         * the panel returns if moreShow is set.
         */
        @Override
        public void onKeyboardStateChanged(boolean visible, int height)
        {
            if (visible)
            {
                moreLl.setVisibility(View.GONE);
                setSelectLast();

            }
            if (!visible)
            {
                moreLl.setVisibility(moreShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    class LoadingListener implements ListViewCustom.OnLoadingListener
    {
        @Override
        public void onLoading(boolean isPullDown)
        {
            // Pulling up or down both load the next page, because isPullDown is not used.
            manager.requestMessageList();
        }
    }

    /**
     * 更新数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultPicDetailEvent event)
    {
        // Ignores events meant for other screens and, below, events for other consults. Ignored
        // until consultInfo has loaded.
        if (!event.matchesName(getClass().getName()))
            return;
        if (consultInfo == null)
            return;
        switch (event.code)
        {
            // For the open consult, code 1 clears its notification, resets the paging and reloads
            // the messages from the start.
            case 1:
                if (consultInfo.consultId.equals(event.consultId))
                {
                    NotifyDBManager.removeNotification(this, consultInfo.consultId);
                    manager.resetMessages();
                    manager.requestMessageList();
                }
                break;
            case 2:
                // Code 2 closes the input method and reloads the details, and the detail result
                // then reloads the messages unless the consult has ended.
                if (consultInfo.consultId.equals(event.consultId))
                {
                    setInputMethod(false, chatEt);
                    NotifyDBManager.removeNotification(this, consultInfo.consultId);
                    doRequest();
                }
                break;
        }
    }


    /**
     * 常用语
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CommonTalkEvent event)
    {
        if (!event.matchesName(getClass().getName()))
            return;
        // Code 3 replaces any text already typed with the chosen phrase, which also shows the send
        // button.
        if (event.code == 3)
        {
            chatEt.setText(event.phrases.content);
        }
    }


    @Override
    protected void onDestroy()
    {
        // Unregistered before super so that no event reaches the activity while it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
