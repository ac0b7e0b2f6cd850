/*
 * Drives a picture-and-text consultation chat screen. It creates its network managers, sends
 * detail, message-list, reply, upload, recall, finish, cancel and give-reply requests, and funnels
 * every result into OnBack, which turns each action code into a call on a protected hook. Most
 * hooks are empty here, so a subclass supplies the screen's behavior by overriding them.
 * initManager must run before any request method or listener, because the managers it builds are
 * used without null checks; the finish and cancel managers are instead created on first use.
 * Keyboard tool clicks, photo picker results and adapter resend clicks all lead back into these
 * request methods.
 */
package com.app.ui.activity.consult.details;

import android.content.Intent;
import android.text.TextUtils;

import com.app.net.common.RequestBack;
import com.app.net.manager.account.UploadingManager;
import com.app.net.manager.account.UploadingQiniuManager;
import com.app.net.manager.consult.ConsultCancelManager;
import com.app.net.manager.consult.ConsultFinishManager;
import com.app.net.manager.consult.ConsultMsgReBackManager;
import com.app.net.manager.consult.chat.ConsultChatManager;
import com.app.net.manager.consult.chat.ConsultMessageManager;
import com.app.net.manager.consult.details.ConsultDetailManger;
import com.app.net.manager.consult.details.ConsultGiveReplyManager;
import com.app.net.manager.prescription.SignGetManager;
import com.app.net.res.consult.ConsultInfoVo;
import com.app.net.res.consult.ConsultMessageVo;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.ConsultRefuseActivity;
import com.app.ui.activity.doc.DocCommonTalkActivity;
import com.app.ui.adapter.consult.ConsultPicTxtDetailAdapter;
import com.app.ui.view.CopyPopUpView;
import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.ui.view.list.ListRefreshCustom;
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
 * @Description: 图文会诊聊天界面
 */
public class ConsultPicTxtDetailBaseActivity extends ConsultRefuseActivity implements RequestBack, CopyPopUpView.ReBackListener {
    /**
     * 图文详情Manager
     */
    private ConsultDetailManger consultDetailManger;
    /**
     * 聊天界面Manager
     */
    private ConsultMessageManager managerList;
    /**
     * 消息撤回
     */
    private ConsultMsgReBackManager consultMsgReBackManager;
    /**
     * 七牛上传
     */
    private UploadingQiniuManager uploadingQiniuManager;
    /**
     * 本地上传
     */
    private UploadingManager uploadingIMGManager;
    /**
     * 图片选择
     */
    private ImageSelectManager photoManager;
    /**
     * 键盘
     */
    protected ChatKeyboardLayout chatKeyBoardLayout;
    /**
     * 会诊详情
     */
    private ConsultInfoVo consultInfoVo;

    /**
     * Set to 4 by keyboard tool 7 just before prescriptionOption is called.
     */
    int type;

    /**
     * 初始化Manager
     */
    public void initManager() {
        // Each manager is created only when absent, so repeated calls keep the existing instances.
        // Each is given this activity, which implements RequestBack and handles their action codes
        // in OnBack.
        if (consultDetailManger == null) consultDetailManger = new ConsultDetailManger(this);
        if (managerList == null) managerList = new ConsultMessageManager(this);
        if (uploadingIMGManager == null) uploadingIMGManager = new UploadingManager(this);
        if (uploadingQiniuManager == null) uploadingQiniuManager = new UploadingQiniuManager(this);
        if (photoManager == null) photoManager = new ImageSelectManager(this);
        if (replyManager == null) replyManager = new ConsultChatManager(this);
        if (giveReplyManager == null) giveReplyManager = new ConsultGiveReplyManager(this);
        if (consultMsgReBackManager == null) consultMsgReBackManager = new ConsultMsgReBackManager(this);
    }

    /**
     * 初始化键盘及其监听
     */
    protected void initkeyBoardLayout(ChatKeyboardLayout chatKeyBoardLayout) {
        // The layout is kept so OnBack can restore a saved draft into it. findViewById searches
        // the current content view, so this is meant to run after the subclass has set its layout.
        this.chatKeyBoardLayout = chatKeyBoardLayout;
        chatKeyBoardLayout.setPopupHost(this, findViewById(R.id.chat_popup_in));
        chatKeyBoardLayout.setOnKeyboardListener(new KeyboardListener());
    }


    //    ====================================请求 START=================================
//    会诊详情
    protected void doRequestDetails(String consultId) {
        // Configures the detail request for this consultId, then doRequest sends it. The result
        // returns to OnBack as ConsultDetailManger.requestCode or responseCode.
        consultDetailManger.initTeamPicDetailRequest(consultId, false);
        doRequest();
    }

    /**
     * 赠送回复
     *
     * @param consultId
     * @param aptitude
     */
    protected void giveReply(String consultId, int aptitude) {
        // In OnBack, requestCode reloads the detail through doRequest, while responseCode shows a
        // toast.
        giveReplyManager.setGiveReply(consultId, aptitude);
        giveReplyManager.requestGiveReply();
    }

    @Override
    protected void doRequest() {
        // Resends whatever request the detail manager was last configured with, so
        // doRequestDetails must have run once. OnBack calls this again after a recall or a
        // give-reply to refresh the screen.
        consultDetailManger.requestConsultDetail();
    }

    protected void setReplyHistoryMsgRest() {
        // OnBack hands the returned page to setReplyHistoryMasg, together with the manager's
        // first-page and has-next flags.
        managerList.requestMessageList();
    }

    /**
     * 会诊业务，type为2时完成会诊
     *
     * @param type
     * @param consultId
     */
    protected void doReqconsultBusiness(int type, String consultId) {
        // Only type 2 does anything; any other type, like an empty id, returns without a request.
        // For example, doReqconsultBusiness(2, id) sends a finish, which reaches
        // businessSucceed(2, consultInfoVo) on success or businessSucceed(3, null) on error.
        if (TextUtils.isEmpty(consultId)) return;
        if (type == 2) {
            if (finishManager == null) finishManager = new ConsultFinishManager(this);
            finishManager.setConsultId(consultId);
            finishManager.sendFinish();
        }
    }

    @Override
    protected void onRefuse(String content, String consultId) {
        // The parent's handling runs first. The cancel request then carries the refusal text as
        // its content, and success reaches businessSucceed(1, consultInfoVo).
        super.onRefuse(content, consultId);
        if (cancelManager == null) cancelManager = new ConsultCancelManager(this);
        cancelManager.cancelPicConsult(consultId, content);
        cancelManager.sendCancel();
    }
    //    ==================================== 请求 END =================================

    //    ====================================点击 START =================================

    /**
     * 发送消息：图片/语音在七牛上传出错时重新上传，否则发送回复
     *
     * @param msg       消息
     * @param consultId 会诊id
     */
    public void sendMsg(ConsultMessageVo msg, String consultId) {
        String type = msg.msgType;
        // A message with is7NError set is re-uploaded from its local file instead of being sent:
        // images go through the local upload manager and audio through the Qiniu manager. Any
        // other message, including an image or audio without the flag, is sent as a reply with its
        // content and id list.
        if ("IMAGE".equals(type) && msg.is7NError) {
//            图片
            File file = new File(msg.localityPath);
            uploadingIMGManager.upload(file, msg.sendId);
        } else if ("AUDIO".equals(type) && msg.is7NError) {
//            7牛
            File file = new File(msg.localityPath);
            // The Qiniu manager needs its file and consult configuration set before upload is
            // called with the sendId.
            uploadingQiniuManager.setFile(file);
            uploadingQiniuManager.configureConsult();
            uploadingQiniuManager.upload(msg.sendId);
        } else {
            // The reply result returns to OnBack as ConsultChatManager.requestCode or
            // responseCode.
            replyManager.setChatContent(consultId, msg.replyContent, type, msg.getIdList());
            replyManager.sendChatMessage(msg.sendId);
        }
    }

    //    ====================================点击 END =================================
    @Override
    public void OnBack(int action, Object obj, String errorType, String error) {
        // Each manager result arrives here keyed by its action code, and each case converts it
        // into a hook call. After the switch, the parent's OnBack always runs with an empty error
        // string, so the parent never receives the error text handled here.
        switch (action) {
            case ConsultGiveReplyManager.responseCode:
                ToastUtile.showToast("赠送失败");
                break;
            case ConsultDetailManger.requestCode:
                if (consultInfoVo != null) {
                    String lastId = consultInfoVo.consult.consultId;

                }
                // The new detail replaces the previous one before anything reads it:
                // setConsultData sees it first, then the consult's system messages are loaded.
                consultInfoVo = (ConsultInfoVo) obj;
                setConsultData(true, consultInfoVo);
                managerList.loadSysMessages(consultInfoVo.getConsultID());
//                草稿信息
                String draft = DataSave.getPicContent(consultInfoVo.getConsultID());
                if (!TextUtils.isEmpty(draft)) {
                    chatKeyBoardLayout.setContent(draft);
                }
//                清空草稿
                DataSave.putPicContent(consultInfoVo.getConsultID(), "");
                // When the detail has messages, the list is fetched. When it has none, the hook is
                // told directly of an empty first page with no next page, and no list request is
                // made.
                if (consultInfoVo.messageList.size() != 0) {
                    managerList.requestMessageList();
                } else {
                    setReplyHistoryMasg(new ArrayList<ConsultMessageVo>(), true, false, true);

                }
                break;
            case ConsultDetailManger.responseCode:
                setConsultData(false, null);
                break;
            case ConsultChatManager.requestCode:
//                回复
                ConsultMessageVo messageVo = (ConsultMessageVo) obj;
                // On reply success, the error string is passed as the hook's contentType along
                // with the returned messageId. The give-reply dialog follows only if
                // showGiveStatus is true.
                consultReply(error, true, messageVo.messageId);
                enblShowGiveReply(messageVo.showGiveStatus);
                break;
            case ConsultChatManager.responseCode:
                consultReply(error, false, "");
                break;
            case ConsultMessageManager.requestCode:
//                会诊消息列表
                setReplyHistoryMasg((List<ConsultMessageVo>) obj, managerList.isFirstPage(), managerList.hasNextPage(), true);
                DLog.logError("thing", managerList.isFirstPage() + "     " + managerList.hasNextPage());
                break;
            case ConsultMessageManager.responseCode:
                // A failed list load reports null with every flag false.
                setReplyHistoryMasg(null, false, false, false);
                break;
            case ConsultFinishManager.finishErrorCode:
                // A finish error still calls businessSucceed, but with type 3 and no detail, so
                // subclasses tell it apart from a finished consult (type 2) by the type.
                businessSucceed(3, null);
                break;
            case ConsultCancelManager.cancelCode:
                businessSucceed(1, consultInfoVo);
                break;
            case ConsultFinishManager.finishCode:
                businessSucceed(2, consultInfoVo);
                break;
            case UploadingQiniuManager.QINIU_UPLOAD_ERROR_CODE:
                // Upload results: 8100 and 500 report success and carry a SysAttachment; 8101 and
                // 501 report failure with none. The last argument, error, is passed as the hook's
                // sendId.
                uploadingFaile(null, error, false);
                break;
            case ConsultMsgReBackManager.recallCode:
//                撤回
                doRequest();
                dialogDismiss();
                break;
            case ConsultMsgReBackManager.recallErrorCode:
                dialogDismiss();
                break;
            case UploadingQiniuManager.QINIU_UPLOAD_CODE:
                // The Qiniu and local uploads reach the same hook the same way, so a subclass need
                // not know which path sent the file.
                uploadingFaile((SysAttachment) obj, error, true);
                break;
            case UploadingManager.UPLOAD_CODE:
                uploadingFaile((SysAttachment) obj, error, true);
                break;
            case UploadingManager.UPLOAD_ERROR_CODE:
                uploadingFaile(null, error, false);
                break;
            case ConsultGiveReplyManager.requestCode:
                doRequest();
                break;
        }
        super.OnBack(action, obj, errorType, "");
    }

    /**
     * 上传结果
     *
     * @param attachment
     * @param sendId
     * @param succeed
     */
    protected void uploadingFaile(SysAttachment attachment, String sendId, boolean succeed) {

    }

    /**
     * 业务成功之后
     *
     * @param type
     * @param obj
     */
    protected void businessSucceed(int type, ConsultInfoVo obj) {

    }

    /**
     * 显示详情
     *
     * @param succeed 是否成功
     * @param obj     会诊详情
     */
    protected void setConsultData(boolean succeed, ConsultInfoVo obj) {
    }

    /**
     * 回复
     *
     * @param contentType 内容
     * @param isSucceed   是否成功
     * @param id          消息id
     */
    protected void consultReply(String contentType, boolean isSucceed, String id) {
    }

    /**
     * Hook run when the keyboard reports an edit state with has true; it is empty here.
     */
    protected void setDoEdit() {
    }

    /**
     * 是否显示赠送功能
     *
     * @param isShow 是否显示
     */
    private void enblShowGiveReply(boolean isShow) {
        // When isShow is false nothing happens; otherwise the subclass's showGiveStatusDialog
        // runs.
        if (!isShow) {
            return;
        }
        showGiveStatusDialog();
    }

    /**
     * Empty hook, reached only through enblShowGiveReply after a successful reply.
     */
    protected void showGiveStatusDialog() {

    }

    /**
     * cancelManager and finishManager start as null, are built on first use in onRefuse and
     * doReqconsultBusiness, and are then reused.
     */
    private ConsultCancelManager cancelManager;
    private ConsultFinishManager finishManager;
    private ConsultChatManager replyManager;
    private ConsultGiveReplyManager giveReplyManager;

    /**
     * 撤回消息
     */
    protected void reBackMsg(String id) {
        // The message id must be set before sendRecall. The waiting dialog shown here is dismissed
        // in OnBack on both recall success and recall error.
        consultMsgReBackManager.setMessageId(id);
        consultMsgReBackManager.sendRecall();
        dialogShow();
    }

    /**
     * Empty here, so the copy popup's recall callback does nothing unless a subclass overrides it.
     */
    @Override
    public void onReBack(String id) {
    }

    /**
     * 发送消息
     *
     * @param contentType 1：文字；2：图片；3：语音
     */
    protected boolean setReplyMasg(int contentType, String path, int time) {
        // The base version sends nothing and returns true, and onSendText hands that value back to
        // the keyboard. Callers pass the text itself as path for type 1, and time is 0 except for
        // audio, where it is the recorded length.
        return true;
    }

    /**
     * Receives each message page, an empty first page when the detail has no messages, or null
     * with every flag false when the list request fails.
     */
    protected void setReplyHistoryMasg(List<ConsultMessageVo> list, boolean isFirst, boolean hasNextPage, boolean isSucceed) {

    }

    private SignGetManager signGetManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the parent can handle its own request codes. The picker result is
        // checked for null and empty, so other results get only the parent's handling.
        super.onActivityResult(requestCode, resultCode, data);
        List<ImageEntity> entities = photoManager.getResultPhotos(requestCode, resultCode, data);
        if (entities != null && entities.size() != 0) {
            int size = entities.size();
//            拿到照片
            for (int i = 0; i < size; i++) {
                String path = entities.get(i).path;
                File ss = new File(path);
                // A path whose file is missing is logged and skipped so the remaining photos still
                // go out. Each existing photo is sent as its own type-2 reply.
                if (!ss.exists()) {
                    DLog.logError("照片不存在", "" + path);
                    continue;
                }
                setReplyMasg(2, path, 0);
            }
        }
    }

    /**
     * 键盘事件监听
     */
    class KeyboardListener implements ChatKeyboardLayout.OnKeyboardListener {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onToolClick(int id) {
            // Tool ids route as follows: 4 opens DocCommonTalkActivity with "1"; 3, 5 and 6 call
            // doKeyBoardBusiness with 2, 3 and 1; 1 calls selectSinglePhoto; 2 calls
            // selectPhotos(1, null); 7 sets type before prescriptionOption. Any other id is
            // ignored, and photo picks come back through onActivityResult.
            switch (id) {
                case 4:
                    ActivityUtile.startActivity(DocCommonTalkActivity.class, "1");
                    break;
                case 3:
                    doKeyBoardBusiness(2);
                    break;
                case 5:
                    doKeyBoardBusiness(3);
                    break;
                case 6:
                    doKeyBoardBusiness(1);
                    break;
                case 1:
                    photoManager.selectSinglePhoto();
                    break;
                case 2:
                    photoManager.selectPhotos(1, null);
                    break;
                case 7:
                    type = 4;
                    prescriptionOption();
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onSendText(String content) {
            // The keyboard receives setReplyMasg's result, which the base class returns as true.
            return setReplyMasg(1, content, 0);
        }

        @Override
        public void onEditStateChanged(boolean has, int tools) {
            // Only a true has reaches setDoEdit; tools is ignored.
            if (has) {
                setDoEdit();
            }
        }

        @Override
        public void onAudioSend(String path, int length) {
            // The recorded length is passed as time, with content type 3.
            setReplyMasg(3, path, length);
        }

    }

    /**
     * 键盘监听:暴露点击
     */
    protected void doKeyBoardBusiness(int type) {

    }

    /**
     * 加载更多消息
     */
    class LoadingListener implements ListRefreshCustom.OnLoadingListener {
        @Override
        public void onLoading(boolean top) {
            // top is ignored, so pulling at either edge issues the same message-list request.
            managerList.requestMessageList();
        }
    }

    protected void doRequestBusiness(String docId, int type) {

    }

    /**
     * Click callbacks from ConsultPicTxtDetailAdapter, routed to the photo manager or to sendMsg.
     */
    class OnClick implements ConsultPicTxtDetailAdapter.OnClickAdapter {

        @Override
        public void onShowImages(ArrayList<String> list) {
            // Preview opens at index 0 of the list.
            photoManager.previewPhotos(list, 0);
        }

        @Override
        public void onResend(ConsultMessageVo msg) {
            // Resend takes the consult id from the current detail, so it relies on a detail having
            // already arrived in OnBack.
            sendMsg(msg, consultInfoVo.getConsultID());
        }
    }
}
