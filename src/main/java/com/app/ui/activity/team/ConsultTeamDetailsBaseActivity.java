/*
 * Shared base for team consultation detail screens. It owns the network managers and turns chat
 * keyboard actions, photo picks and message retries into send or upload requests. Every manager
 * callback in OnBack is passed to protected hook methods that do nothing in this class, so
 * subclasses supply the screen behaviour. initRequestManager must run before any request method.
 * The detail response drives what follows: it stores consultInfoVo, restores a saved draft, loads
 * system messages and then the message history. sendMsg reads consultInfoVo, so it needs that
 * response first.
 */
package com.app.ui.activity.team;

import android.content.Intent;
import android.text.TextUtils;

import com.app.net.manager.account.UploadingManager;
import com.app.net.manager.account.UploadingQiniuManager;
import com.app.net.manager.consult.ConsultCancelManager;
import com.app.net.manager.consult.ConsultFinishManager;
import com.app.net.manager.consult.ConsultMsgReBackManager;
import com.app.net.manager.consult.chat.ConsultChatManager;
import com.app.net.manager.consult.chat.ConsultMessageManager;
import com.app.net.manager.consult.details.ConsultDetailManger;
import com.app.net.manager.consult.details.ConsultGiveReplyManager;
import com.app.net.manager.consult.team.ConsultTeamGrabManager;
import com.app.net.res.consult.ConsultInfoVo;
import com.app.net.res.consult.ConsultMessageVo;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.R;
import com.app.ui.activity.article.ArticlePagerActivity;
import com.app.ui.activity.consult.ConsultRefuseActivity;
import com.app.ui.activity.doc.DocCommonTalkActivity;
import com.app.ui.adapter.consult.ConsultTeamDetailAdapter;
import com.app.ui.view.CopyPopUpView;
import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.DataSave;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.photo.ImageSelectManager;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 科室详情界面通用
 */

public class ConsultTeamDetailsBaseActivity extends ConsultRefuseActivity implements CopyPopUpView.ReBackListener {
    /**
     * Null until a ConsultDetailManger success arrives in OnBack, which is the only place in this
     * class that assigns it.
     */
    protected ConsultInfoVo consultInfoVo;
    protected ChatKeyboardLayout chatKeyBoardLayout;
    /**
     * Set to 4 by menu item 7 just before prescriptionOption is called; no other assignment
     * appears in this class.
     */
    int type;
    private ConsultDetailManger consultDetailManger;
    private ImageSelectManager photoManager;
    private ConsultChatManager replyManager;
    private ConsultFinishManager consultFinishManager;
    private ConsultTeamGrabManager consultTeamGrabManager;
    private ConsultCancelManager cancelManager;
    private ConsultGiveReplyManager giveReplyManager;
    private ConsultMsgReBackManager consultMsgReBackManager;
    private UploadingManager uploadingManager;
    private UploadingQiniuManager uploadingQiniuManager;


    /**
     * Adapter callbacks. An image tap opens a preview at the first image of the tapped set, and
     * resend retries the failed message through sendMsg.
     */
    class OnClick implements ConsultTeamDetailAdapter.OnClickAdapter {
        @Override
        public void onImagesClick(ArrayList<String> images) {
            photoManager.previewPhotos(images, 0);
        }

        @Override
        public void resend(ConsultMessageVo vo) {
            sendMsg(vo);
        }

        @Override
        public void onAvatarClick(String userId) {

        }
    }

    /**
     * Maps keyboard events to the setReplyMasg hook, whose first argument is the message kind used
     * in this class: 1 for text, 2 for an image path (from onActivityResult), 3 for a voice file
     * with its duration.
     */
    class KeyboardListener implements ChatKeyboardLayout.OnKeyboardListener {

        @Override
        public boolean onSendText(String content) {
            setReplyMasg(1, content, 0);
            return true;
        }

        @Override
        public void onTextChanged(CharSequence textContent, int start, int before, int count) {
        }

        @Override
        public void onKeyboardStateChanged(boolean state, int keyboardSize) {
            // Only the keyboard opening calls setDoEdit; closing it does nothing.
            if (state) {
                setDoEdit();
            }
        }

        @Override
        public void onVoiceSend(String localPath, int voiceTime) {
            setReplyMasg(3, localPath, voiceTime);
        }

        @Override
        public void onMenuClick(int menuId) {
            // Ids 1 and 2 start photo selection, and its results arrive in onActivityResult. Ids 3
            // and 6 pass 2 and 1 to the doKeyBoardBusiness hook. Any id outside 1 to 7 is ignored.
            switch (menuId) {
                case 1:
                    photoManager.selectSinglePhoto();
                    break;
                case 2:
                    photoManager.selectPhotos(1, null);
                    break;
                case 3:
                    doKeyBoardBusiness(2);
                    break;
                case 4:
                    ActivityUtile.startActivity(DocCommonTalkActivity.class, "1");
                    break;
                case 5:
                    ActivityUtile.startActivity(ArticlePagerActivity.class, "1");
                    break;
                case 6:
                    doKeyBoardBusiness(1);
                    break;
                case 7:
                    type = 4;
                    prescriptionOption();
                    break;
            }
        }
    }

    /**
     * Must run before a detail response arrives, because OnBack writes any saved draft into
     * chatKeyBoardLayout.
     */
    protected void initkeyBoardLayout(ChatKeyboardLayout chatKeyBoardLayout) {
        this.chatKeyBoardLayout = chatKeyBoardLayout;
        chatKeyBoardLayout.init(this, findViewById(R.id.chat_popup_in));
        chatKeyBoardLayout.setOnKeyboardListener(new KeyboardListener());
    }

    /**
     * Each manager is created only while its field is still null, so a second call keeps the
     * existing instances and their state. Each receives this activity, and OnBack below handles
     * their result codes.
     */
    protected void initRequestManager() {
        if (photoManager == null) {
            photoManager = new ImageSelectManager(this);
        }
        if (null == consultDetailManger) {
            consultDetailManger = new ConsultDetailManger(this);
        }
        if (null == consultFinishManager) {
            consultFinishManager = new ConsultFinishManager(this);
        }
        if (null == consultTeamGrabManager) {
            consultTeamGrabManager = new ConsultTeamGrabManager(this);
        }
        if (null == managerList) {
            managerList = new ConsultMessageManager(this);
        }
        if (null == replyManager) {
            replyManager = new ConsultChatManager(this);
        }
        if (null == uploadingManager) {
            uploadingManager = new UploadingManager(this);
        }
        if (null == uploadingQiniuManager) {
            uploadingQiniuManager = new UploadingQiniuManager(this);
        }
        if (null == giveReplyManager) {
            giveReplyManager = new ConsultGiveReplyManager(this);
        }
        if (null == consultMsgReBackManager) {
            consultMsgReBackManager = new ConsultMsgReBackManager(this);
        }

    }

    /**
     * Configures the detail request for this consult id and sends it. A later doRequest call alone
     * reuses that setup, which is how the recall and give-reply successes in OnBack reload the
     * same consultation.
     */
    protected void doRequestDetails(String consultId) {
        consultDetailManger.initTeamPicDetailRequest(consultId, true);
        doRequest();
    }

    @Override
    protected void doRequest() {
        consultDetailManger.requestConsultDetail();
    }

    /**
     * Message history manager, created in initRequestManager. OnBack reads its isFirstPage and
     * hasNextPage flags after each page arrives.
     */
    private ConsultMessageManager managerList;


    protected void setReplyHistoryMsgRest() {
        managerList.requestMessageList();
    }

    /**
     * Code 1 grabs the consultation and code 2 finishes it. An empty id or any other code sends
     * nothing. The results return in OnBack as businessSucceed calls with the same codes 1 and 2.
     */
    protected void doReqconsultBusiness(int requestCode, String consultId) {
        if (TextUtils.isEmpty(consultId)) {
            return;
        }
        switch (requestCode) {
            case 1:
                consultTeamGrabManager.setConsultId(consultId);
                consultTeamGrabManager.submitGrab();
                break;
            case 2:
                consultFinishManager.setConsultId(consultId);
                consultFinishManager.sendFinish();
                break;
        }
    }

    protected void giveReply(String consultId, int giveStatus) {
        giveReplyManager.setGiveReply(consultId, giveStatus);
        giveReplyManager.requestGiveReply();

    }

    protected void showGiveStatusDialog() {

    }

    protected void doKeyBoardBusiness(int requestCode) {

    }

    protected void consultReply(String messageId, boolean sendSucceed, String orMessageId) {

    }

    protected void setReplyHistoryMasg(List<ConsultMessageVo> repliesList, boolean firstPage, boolean hasNext, boolean endReFresh) {

    }

    protected void setConsultData(ConsultInfoVo consultInfoVo, boolean succeed) {

    }

    protected void setReplyMasg(int msgType, String content, int voiceTimes) {

    }

    protected void setDoEdit() {

    }

    protected void businessSucceed(int requestCode, boolean succeed, String data) {


    }

    protected void setServeData(ConsultInfoVo consultInfoVo) {

    }

    /**
     * A message flagged is7NError is re-uploaded instead of being sent. Images go to
     * UploadingManager and audio goes to UploadingQiniuManager, and their results reach
     * uploadingFaile through OnBack. Any other message is sent as chat content under its sendId,
     * which OnBack later reads as its last argument.
     */
    public void sendMsg(ConsultMessageVo msg) {
        String msgType = msg.msgType;
        // Requires consultInfoVo from an earlier detail response, even on the upload paths that
        // never use consultId.
        String consultId = consultInfoVo.getConsultID();
        if ("IMAGE".equals(msgType) && msg.is7NError) {// 七牛上传失败时的处理
            File file = new File(msg.localityPath);
            uploadingManager.upload(file, msg.sendId);
            return;
        } else if ("AUDIO".equals(msgType) && msg.is7NError) {//七牛音频失败
            File file = new File(msg.localityPath);
            uploadingQiniuManager.setFile(file);
            uploadingQiniuManager.configureConsult();
            uploadingQiniuManager.upload(msg.sendId);
            return;
        }

        replyManager.setChatContent(consultId, msg.replyContent, msgType, msg.getIdList());
        replyManager.sendChatMessage(msg.sendId);
    }

    @Override
    public void OnBack(int what, Object object, String msg, String sendId) {

        // Every code falls through to the dialogDismiss below. super always gets an empty last
        // argument, whatever sendId held.
        switch (what) {
            case ConsultMsgReBackManager.recallCode://处方成功
                doRequest();
                dialogDismiss();
                break;
            case ConsultMsgReBackManager.recallErrorCode://处方失败
                dialogDismiss();
                break;
            case ConsultMessageManager.requestCode:
                // Paging flags are read from the manager after the page arrives, and endReFresh is
                // true. The error branch below passes null and false for every flag instead.
                setReplyHistoryMasg((List<ConsultMessageVo>) object, managerList.isFirstPage(), managerList.hasNextPage(), true);
                DLog.logError("thing",managerList.isFirstPage()+"     "+managerList.hasNextPage());
                break;
            case ConsultMessageManager.responseCode:
                setReplyHistoryMasg(null, false, false, false);
                break;
            case ConsultDetailManger.requestCode:
                // The success order matters: the hooks get the data first, then system messages
                // are requested, then a draft is restored, then history is loaded.
                consultInfoVo = (ConsultInfoVo) object;
                setServeData(consultInfoVo);
                setConsultData(consultInfoVo, true);
                managerList.loadSysMessages(consultInfoVo.getConsultID());
                // A draft saved for this consultation is put into the keyboard once and then
                // overwritten with an empty string, so the next detail response does not restore
                // it again.
                String content = DataSave.getTeamContent(consultInfoVo.getConsultID());
                if (!TextUtils.isEmpty(content)) {
                    chatKeyBoardLayout.setContent(content);
                }
                DataSave.putTeamContent(consultInfoVo.getConsultID(),"");
                // History is requested only when the consult reports reply history or already
                // carries messages. Otherwise the hook gets an empty first page with no next page,
                // so a new consult with zero messages shows an empty list without a request.
                if (consultInfoVo.isReplyHistory() || consultInfoVo.messageList.size() != 0) {
                    managerList.requestMessageList();
                } else {
                    setReplyHistoryMasg(new ArrayList<ConsultMessageVo>(), true, false, true);
                }
                break;
            case ConsultDetailManger.responseCode:
                setConsultData(null, false);
                break;
            // businessSucceed codes: 1 for a grab (a grab retry passes the server's message text),
            // 2 for a finish or a cancel error, 3 for a cancel success.
            case ConsultTeamGrabManager.REQUEST_CODE_GRAB:
                businessSucceed(1, true, "");
                break;
            case ConsultTeamGrabManager.REQUEST_CODE_GRAB_RETRY:
                businessSucceed(1, false, msg);
                break;
            case ConsultFinishManager.finishCode:
                businessSucceed(2, true, "");
                break;
            case ConsultCancelManager.cancelErrorCode:
                businessSucceed(2, false, "");
                break;
            case ConsultCancelManager.cancelCode:
                businessSucceed(3, true, "");
                break;
            // Both upload managers report success and failure through uploadingFaile, using the
            // succeed flag and the sendId received here. On success the hook also gets the
            // SysAttachment.
            case UploadingManager.UPLOAD_CODE:
                SysAttachment sysAttachment = (SysAttachment) object;
                DLog.logError("OnBack", "照片上传成功");
                uploadingFaile(sysAttachment, sendId, true);
                break;
            case ConsultGiveReplyManager.responseCode:
                ToastUtile.showToast("赠送失败");
                break;
            case UploadingQiniuManager.QINIU_UPLOAD_CODE:
                uploadingFaile((SysAttachment) object, sendId, true);
                break;
            case UploadingQiniuManager.QINIU_UPLOAD_ERROR_CODE:
                uploadingFaile(null, sendId, false);
                break;
            case UploadingManager.UPLOAD_ERROR_CODE:
                uploadingFaile(null, sendId, false);
                break;
            case ConsultChatManager.requestCode:
                ConsultMessageVo messageVo = (ConsultMessageVo) object;
                // sendId is passed to consultReply as the first argument, and the server's
                // messageId as the third.
                consultReply(sendId, true, messageVo.messageId);
                // After a successful send, the give-reply dialog hook runs only when the response
                // sets showGiveStatus.
                enblShowGiveReply(messageVo.showGiveStatus);
                break;
            case ConsultChatManager.responseCode:
                consultReply(sendId, false, "");
                break;
            case ConsultGiveReplyManager.requestCode:
                doRequest();
                break;
        }
        dialogDismiss();
        super.OnBack(what, object, msg, "");
    }

    private void enblShowGiveReply(boolean showGiveStatus) {
        if (!showGiveStatus)
            return;
        showGiveStatusDialog();
    }

    protected void uploadingFaile(SysAttachment attachment, String sendId, boolean succeed) {

    }

    @Override
    public void onReBack(String chatId) {
    }

    /**
     * The dialog shown here is dismissed when the recall result reaches OnBack; a recall success
     * also reloads the details.
     */
    protected void reBackMsg(String chatId) {
        consultMsgReBackManager.setMessageId(chatId);
        consultMsgReBackManager.sendRecall();
        dialogShow();
    }

    @Override
    protected void onDialogLeftClick() {
        super.onDialogLeftClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned path is checked on disk. Missing files are logged and skipped, and each
        // remaining image becomes its own setReplyMasg call of kind 2. A null or empty result
        // returns early.
        List<ImageEntity> photos = photoManager.getResultPhotos(requestCode, resultCode, data);
        if (null == photos || photos.size() == 0) {
            return;
        }
        for (int i = 0; i < photos.size(); i++) {
            String path = photos.get(i).path;
            if (!new File(path).exists()) {
                DLog.logError("照片不存在", path + "");
                continue;
            }
            setReplyMasg(2, path, 0);

        }
    }

    /**
     * The cancel manager is created on the first refusal and reused afterwards. Its cancelCode
     * result reaches OnBack as businessSucceed(3, true) and its cancelErrorCode result as
     * businessSucceed(2, false).
     */
    @Override
    protected void onRefuse(String message, String consultId) {
        super.onRefuse(message, consultId);
        if (null == cancelManager) {
            cancelManager = new ConsultCancelManager(this);
        }
        cancelManager.cancelTeamPicConsult(consultId, message);
        cancelManager.sendCancel();
        dialogShow();
    }
}
