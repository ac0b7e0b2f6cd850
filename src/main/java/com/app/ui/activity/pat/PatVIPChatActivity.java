/*
 * Runs a doctor-side chat with one patient, keyed by a follow id. onCreate builds the list,
 * keyboard and network managers, then hands the launch intent to onNewIntent, which reads the id
 * and may start loading history pages. Each outgoing message is added to the adapter and passed to
 * sedMsg. Images and voice clips are uploaded first, and OnBack feeds a finished upload back into
 * sedMsg. OnBack also marks each message sent or failed, merges loaded pages and ends a doctor
 * change. EventBus events can force a reload, send a shared article or fill the input box with a
 * stock phrase.
 */
package com.app.ui.activity.pat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.db.notify.NotifyDBManager;
import com.app.net.manager.account.UploadingManager;
import com.app.net.manager.account.UploadingQiniuManager;
import com.app.net.manager.pat.ChatVIPManger;
import com.app.net.manager.pat.ChatVIPSendManger;
import com.app.net.manager.sickroom.DocChangeManager;
import com.app.net.res.Paginator;
import com.app.net.res.account.SysDoc;
import com.app.net.res.account.SysPat;
import com.app.net.res.article.DocArticleVo;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.pat.ChatVIPMsg;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.net.res.pat.FollowMessage;
import com.app.net.res.pat.FollowMessageVo;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.article.ArticlePagerActivity;
import com.app.ui.activity.doc.DocCommonTalkActivity;
import com.app.ui.activity.prescription.BasePrescriptionActivity;
import com.app.ui.adapter.pat.ChatVIPAdapter;
import com.app.ui.event.ChatLastEvent;
import com.app.ui.event.ChatVIPEvent;
import com.app.ui.event.CommonTalkEvent;
import com.app.ui.pager.main.MainPatPager;
import com.app.ui.pager.pat.PatNewsPager;
import com.app.ui.popup.ChangeDocPopWin;
import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.ui.view.list.ListViewCustom;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.photo.ImageSelectManager;
import com.app.utiles.sound.MediaManager;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatVIPChatActivity extends BasePrescriptionActivity implements ChangeDocPopWin.OnComfirmListener, ListViewCustom.OnLoadingListener {
    @BindView(R.id.list_lv)
    ListViewCustom chatLv;
    @BindView(R.id.chat_keyboard_layout)
    ChatKeyboardLayout chatKeyboardLayout;
    @BindView(R.id.top_vip_tv)
    TextView topVipTv;
    /**
     * Holds every message shown and finds them again by sendId when upload or send results come
     * back.
     */
    private ChatVIPAdapter adapter;
    /**
     * Follow id of the open chat, set in onNewIntent and compared against incoming notification
     * events.
     */
    private String fId;
    private ImageSelectManager photoManager;
    private UploadingManager uploadingManager;
    private UploadingQiniuManager uploadingQiniuManager;
    /**
     * Optional header that shows the name passed as arg2 until the first page loads.
     */
    private View nameViews;
    private ChatVIPManger chatVIPManger;
    private ChatVIPSendManger chatVIPSendManger;
    private DocChangeManager docChangeManager;
    ChangeDocPopWin changeDocPopWin;

    /**
     * Patient and follow data from the latest page load; it stays null until a page arrives, and
     * option ignores taps until then.
     */
    private FollowMessageVo follow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_chat, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        setBarTvText(1, "会话");
        chatKeyboardLayout.init(this, findViewById(R.id.chat_popup_in));
        chatKeyboardLayout.setOnKeyboardListener(new KeyboardListener());

        // A blank 100-pixel footer keeps the last message clear of the keyboard area.
        TextView footView = new TextView(this);
        footView.setHeight(100);
        footView.setBackgroundColor(getResources().getColor(R.color.appBackground));
        chatLv.addFooterView(footView);
        adapter = new ChatVIPAdapter(this);
        chatLv.setAdapter(adapter);
        chatLv.setOnLoadingListener(this);
        // Stops the list's loading indicator at once, since no request has been sent yet.
        chatLv.finishLoading();

        photoManager = new ImageSelectManager(this);
        SysDoc doc = baseApplication.getSysDoc();
        adapter.setDocHead(doc.docAvatar, R.mipmap.default_head_doc);
        chatVIPManger = new ChatVIPManger(this);
        chatVIPSendManger = new ChatVIPSendManger(this);
        docChangeManager = new DocChangeManager(this);

        changeDocPopWin = new ChangeDocPopWin(this);
        changeDocPopWin.setConfirmListener(this);
        // Must run after the chat managers are built, because onNewIntent gives them the follow id
        // and may call doRequest.
        onNewIntent(getIntent());
        // The header is added after onNewIntent, so it appears while the first page loads. The
        // page-loaded case in OnBack removes it.
        String arg2 = getStringExtra("arg2");
        if (!TextUtils.isEmpty(arg2)) {
            nameViews = View.inflate(this, R.layout.group_send_head, null);
            ((TextView) this.nameViews.findViewById(R.id.group_send_name_tv)).setText(arg2);
            chatLv.addHeaderView(this.nameViews);
        }
        uploadingManager = new UploadingManager(this);
        uploadingQiniuManager = new UploadingQiniuManager(this);

        // Registers for ChatVIPEvent and CommonTalkEvent. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Returns before any id check when the user is not logged in, so the screen stays open
        // with no chat loaded.
        if (!isLogin()) {
            return;
        }
        refreshIntent(intent);
        // This local shadows the field until it is checked and stored below.
        String fId = getStringExtra("arg0");
        String fromType = getStringExtra("arg1");
        String push = getStringExtra("push");

        // fromType "1" selects keyboard option set 2. Any other value, including null, selects set
        // 3.
        chatKeyboardLayout.setOptionType("1".equals(fromType) ? 2 : 3);
        if (TextUtils.isEmpty(fId)) {
            fId = getStringExtra("followId");
        }
        // With neither arg0 nor followId present there is no chat to show, so the activity closes.
        if (TextUtils.isEmpty(fId)) {
            finish();
            return;
        }
        this.fId = fId;
        chatVIPSendManger.setTargets(fId);
        chatVIPManger.init(fId);
        if ("1".equals(fromType)) {
            setBarTvText(2, "患者资料");
        }
        // History loads only for fromType "1" or a push launch. Any other launch shows an empty
        // list and hides the VIP banner.
        if ("1".equals(fromType) || "true".equals(push)) {
            loadingViewShow();
            NotifyDBManager.removeNotification(this, this.fId);
            doRequest();
        } else {
            loadingSucceed();
            topVipTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void option() {
        // Opens the patient detail screen, wrapping the loaded followDocpat in a
        // FollowDocpatVoResult.
        if (this.follow == null) {
            return;
        }
        FollowDocpatVoResult follow = new FollowDocpatVoResult();
        follow.followDocpat = this.follow.followDocpat;
        ActivityUtile.startActivityWithSerializable(PatDetailActivity.class, follow);
    }

    @Override
    protected void doRequest() {
        chatVIPManger.send();
    }

    private void setSelectLast() {
        // Moves the selection to position getCount(), which scrolls to the end of the list.
        chatLv.setSelection(adapter.getCount());
    }

    @Override
    public void onLoading(boolean isRefresh) {
        doRequest();
    }


    /**
     * Routes a message by msgType. A flagged IMAGE or AUDIO is uploaded again and its send waits
     * for the upload result in OnBack. An unflagged one is sent by its attachment id. ARTICLE and
     * TEXT are sent directly. Any other type sends nothing. Every send carries sendId so results
     * can be matched back to the message.
     */
    public void sedMsg(FollowMessage message) {

        String msgType = message.msgType;
        if ("IMAGE".equals(msgType) && message.is7NError) {
            File file = new File(message.localityPath);
            uploadingManager.upload(file, message.sendId);
            return;
        }

        if ("AUDIO".equals(msgType) && message.is7NError) {
            File file = new File(message.localityPath);
            uploadingQiniuManager.setFile(file);
            // Voice files go through the Qiniu uploader configured for consult uploads, not
            // through uploadingManager.
            uploadingQiniuManager.configureConsult();
            uploadingQiniuManager.upload(message.sendId);
            return;
        }
        if ("AUDIO".equals(msgType)) {
            String attaId = message.getAttaId();
            chatVIPSendManger.sendAttachment(attaId, message.sendId);
        } else if ("IMAGE".equals(msgType)) {
            String attaId = message.getAttaId();
            chatVIPSendManger.sendAttachment(attaId, message.sendId);
        }
        if ("ARTICLE".equals(msgType)) {
            chatVIPSendManger.sendArticle(message.article, message.sendId);
        }
        if ("TEXT".equals(msgType)) {
            chatVIPSendManger.sendText(message.msgText, message.sendId);
        }
    }

    // 切换医生
    public void changeDoc(String patId, String status) {
        // Shows the doctor-change popup at the bottom. Its confirmation comes back through
        // onComfirm.
        changeDocPopWin.setDoctorStatus(patId, status);
        changeDocPopWin.showInContent(Gravity.BOTTOM);
    }

    @Override
    public void onComfirm(String docId, String status) {
        docChangeManager.setMessageInfo(docId, status);
        // The progress dialog shown next is dismissed by the PRIMARY_CODE or SECONDARY_CODE result
        // in OnBack.
        docChangeManager.send(docId);
        dialogShow();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        // Returns early when photoManager finds no picked photos for this result.
        List<ImageEntity> result = photoManager.getResultPhotos(requestCode, resultCode, dataIntent);
        if (result == null || result.size() == 0) {
            return;
        }
        for (int i = 0; i < result.size(); i++) {
            String localPath = result.get(i).imagePath;
            File file = new File(localPath);
            // Missing files are logged and skipped, so the other photos in the batch are still
            // sent.
            if (!file.exists()) {
                DLog.logError("照片不存在", "" + localPath);
                continue;
            }
            FollowMessage message = adapter.createMessage("IMAGE",
                    localPath, 0);
            adapter.add(message);
            // Each photo is added to the list before its upload starts, so it shows at once.
            // OnBack sends it when the upload finishes.
            uploadingManager.upload(file, message.sendId);
        }
        // Scrolls once, after the whole batch has been added.
        setSelectLast();
    }

    @Override
    public void OnBack(int what, Object resultObj, String msgTip, String sendId) {
        switch (what) {
            case ChatVIPSendManger.startCode: // message sent
                // Send status codes: 0 marks the message sent, 2 marks it failed.
                adapter.markSendType(sendId, 0);
                break;
            case ChatVIPSendManger.endCode: // message sending failed
                adapter.markSendType(sendId, 2);
                break;
            case UploadingManager.UPLOAD_CODE: // image uploaded
                FollowMessage message = adapter.findMessage(sendId);
                if (message == null) {
                    DLog.logError("PatChatActivity1", "图片上传成功，没有找到消息体");
                    break;
                }
                // The uploaded attachment is attached to the message before sedMsg runs again, so
                // the message can be sent by its attachment id.
                message.addImage((SysAttachment) resultObj);
                adapter.notifyDataSetChanged();
                sedMsg(message);
                break;
            case UploadingManager.UPLOAD_ERROR_CODE: // image upload failed
                adapter.markSendFailed(sendId);
                break;
            case UploadingQiniuManager.QINIU_UPLOAD_CODE: // voice uploaded
                message = adapter.findMessage(sendId);
                if (message == null) {
                    DLog.logError("PatChatActivity1", "语音上传成功，没有找到消息体");
                    break;
                }
                // Voice uploads also attach their result through addImage.
                message.addImage((SysAttachment) resultObj);
                adapter.notifyDataSetChanged();
                sedMsg(message);
                break;
            case UploadingQiniuManager.QINIU_UPLOAD_ERROR_CODE: // voice upload failed
                adapter.markSendFailed(sendId);
                break;
            case ChatVIPManger.startCode: // chat page loaded
                ChatVIPMsg msg = (ChatVIPMsg) resultObj;
                // The follow data stored here is later used by option, onClick and the
                // prescription token steps.
                follow = msg.obj;
                SysPat pat = follow.sysPat;
                adapter.setPatHead(pat.patAvatar, pat.getSexIcon());
                adapter.setFollowDocpat(follow.followDocpat);

                setBarTvText(1, pat.patName);

                topVipTv.setText(follow.followDocpat.patVip ? "该患者是VIP，可以免费向您发送消息  设置" : "该患者不是VIP，不能向您发送消息  设置");
                if (nameViews != null) {
                    chatLv.removeHeaderView(nameViews);
                    nameViews = null;
                }
                // Page 1 replaces the list. Later pages are older history and are inserted at the
                // top, at index 0.
                Paginator paginator = msg.getPaginator();
                boolean first = paginator.isFirstPage();
                if (first) {
                    adapter.setItems(msg.list);
                } else {
                    adapter.insertAll(0, msg.list);
                }
                boolean hasNext = paginator.isHasNextPage();
                // Advances the page number now, so the next pull-to-refresh requests the following
                // page. Pull-to-refresh stays enabled only while more pages exist.
                if (hasNext) {
                    chatVIPManger.nextPage();
                }
                chatLv.setRefreshEnable(hasNext);
                // Scrolls to the newest message only on page 1, so the reader keeps their place
                // while older pages load.
                if (first) {
                    setSelectLast();
                }
                loadingSucceed();
                setChatRedOff();
                break;
            case DocChangeManager.SECONDARY_CODE: // doctor change failed
                dialogDismiss();
                break;
            case DocChangeManager.PRIMARY_CODE: // doctor changed
                dialogDismiss();
                // After a doctor change the chat reloads from page 1.
                chatVIPManger.resetPageNo();
                doRequest();
                break;
        }
        // The base handler always receives an empty sendId.
        super.OnBack(what, resultObj, msgTip, "");
    }


    /**
     * Posts one code-1 ChatLastEvent to PatNewsPager and then to MainPatPager, changing only
     * targetClass between the two posts.
     */
    private void setChatRedOff() {
        ChatLastEvent chatLastEvent = new ChatLastEvent();
        chatLastEvent.code = 1;
        chatLastEvent.targetClass = PatNewsPager.class;
        EventBus.getDefault().post(chatLastEvent);
        chatLastEvent.targetClass = MainPatPager.class;
        EventBus.getDefault().post(chatLastEvent);
    }

    class KeyboardListener implements ChatKeyboardLayout.OnKeyboardListener {
        @Override
        public void onOptionSelected(int index) {
            // Maps keyboard panel options: 1 picks a photo, 2 takes one, 3 shares an article, 4
            // opens stock phrases, 5 starts a prescription.
            switch (index) {
                case 1:
                    photoManager.selectSinglePhoto();
                    break;
                case 2:
                    photoManager.takePhoto(1, null);
                    break;
                case 3:
                    ActivityUtile.startActivity(ArticlePagerActivity.class, "1");
                    break;
                case 4:
                    ActivityUtile.startActivity(DocCommonTalkActivity.class, "1");
                    break;
                case 5:
                    prescriptionOption();
                    break;
            }
        }

        @Override
        public boolean onTextSend(String text) {
            // Texts over 1000 characters are refused with a toast and false. Accepted texts are
            // listed, scrolled to and sent, and the method returns true.
            if (text.length() > 1000) {
                ToastUtile.showToast("信息过长");
                return false;
            }
            FollowMessage message = adapter.createMessage("TEXT", text, 0);
            adapter.add(message);
            setSelectLast();
            sedMsg(message);
            return true;
        }

        @Override
        public void onAudioSend(String urlPath, int second) {
            // Returns without sending when the path is empty or the recording file is missing.
            if (TextUtils.isEmpty(urlPath)) {
                return;
            }
            File file = new File(urlPath);
            if (!file.exists()) {
                return;
            }
            FollowMessage message = adapter.createMessage("AUDIO", urlPath, 0);
            adapter.add(message);
            setSelectLast();
            sedMsg(message);
        }

        @Override
        public void onKeyboardStateChanged(boolean open, int keyboardHeight) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    @Override
    protected void onDialogLeftClick() {
        super.onDialogLeftClick();
        // Dials the service number held in a string resource.
        ActivityUtile.dialPhone(getString(R.string.login_service_phone));
    }

    @Override
    public void onBackPressed() {
        // The keyboard layout consumes Back first when it needs to. Otherwise, if this is the
        // task's root activity, MainActivity is opened so Back does not leave the app.
        if (chatKeyboardLayout.handleBackPressed()) {
            return;
        }
        if (this.isTaskRoot()) {
            ActivityUtile.startActivity(MainActivity.class);
        }
        this.finish();
    }

    @Override
    protected void getPrescriptionToken() {
        super.getPrescriptionToken();
        SysDoc doc = baseApplication.getSysDoc();
        if (TextUtils.isEmpty(docToken)) {
            prescriptionTkoenManager.requestToken(doc.docId, null, "DOC");
            prescriptionTkoenManager.startRequest();
            dialogShow();
            return;
        }
        if (TextUtils.isEmpty(patToken)) {
            prescriptionTkoenManager.requestToken(follow.followDocpat.patId, follow.followDocpat.compatId, "PAT");
            prescriptionTkoenManager.startRequest();
            dialogShow();
            return;
        }
        serviceId = follow.followDocpat.followId;
        serviceType = "FOLLOW";
        bookPrescription();
    }

    @OnClick(R.id.top_vip_tv)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.top_vip_tv:
                // Opens the VIP settings screen with the loaded follow data.
                ActivityUtile.startActivityWithSerializable(SetVipActivity.class, follow);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ChatVIPEvent msg) {
        // Acts only on events addressed to this class by name.
        if (!msg.matchesName(getClass().getName())) {
            return;
        }
        switch (msg.code) {
            case 1:   //通知消息
                // A notification for another chat is ignored. For this chat the notification is
                // cleared and history reloads from page 1.
                if (!fId.equals(msg.chatId)) {
                    return;
                }
                NotifyDBManager.removeNotification(this, fId);
                chatVIPManger.resetPageNo();
                doRequest();
                break;
            case 2:   //文章分享
                DocArticleVo article = msg.article;
                FollowMessage message = adapter.createArticleMessage(article);
                // Sends the shared article, then adds it to the list.
                sedMsg(message);
                adapter.add(message);
                break;
            case 3:
                // Reloads without resetting the page number.
                doRequest();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CommonTalkEvent msg) {
        if (!msg.matchesName(getClass().getName())) {
            return;
        }
        // Code 3 places the chosen stock phrase in the input box.
        if (msg.code == 3) {
            chatKeyboardLayout.setEditText(msg.phrases.content);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unregisters from EventBus and resets the shared MediaManager player before the activity
        // is destroyed.
        MediaManager.getInstance().resetPlayer();
        super.onDestroy();
    }
}
