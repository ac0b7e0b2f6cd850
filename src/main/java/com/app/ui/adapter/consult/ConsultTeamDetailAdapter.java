/*
 * Binds a consultation chat list in which each row holds a left bubble, a right bubble and a
 * system prompt layout, and shows one of them per message. convert looks up the row's views into
 * shared adapter fields and picks the side from the message's replier type and the two doctor ids
 * given to setDocInfo. It then hands those same fields to showMsgDate, showMsgType and
 * showSendStatus, so those helpers depend on being called inside convert after the lookups.
 * Outgoing messages are built by getSendMsg with a sendId, added with setAddData, and later
 * matched by that sendId to update their send state or uploaded content. Voice playback goes
 * through the shared MediaManager, whose callbacks start and stop the frame animation of the last
 * clicked voice icon.
 */
package com.app.ui.adapter.consult;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.net.res.consult.ConsultInfoVo;
import com.app.net.res.consult.ConsultMessageVo;
import com.app.net.res.doc.ChatArticle;
import com.app.net.res.prescription.PrescriptionContent;
import com.app.ui.activity.ImageActivity;
import com.app.ui.activity.article.ArtDetailActivity;
import com.app.ui.activity.prescription.PrescriptionDetailActivity;
import com.app.ui.bean.ImageSeeBean;
import com.app.ui.view.CopyPopUpView;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.Json;
import com.app.utiles.other.StringUtile;
import com.app.utiles.sound.MediaManager;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.Date;

public class ConsultTeamDetailAdapter extends BaseQuickAdapter<ConsultMessageVo> {

    /**
     * These view fields are reassigned on every convert call, so they point at the most recently
     * bound row and only mean something during that call.
     */
    public TextView sendRestTv;
    public RelativeLayout sendStateView;
    public ProgressBar sendProgressBar;
    public TextView msgPromptTv;
    public TextView diagnosisTv;
    public TextView prescriptionDetailTv;
    public LinearLayout docPrescriptionLl;
    private OnClickAdapter onClickAdapter;
    /**
     * Both doctor ids feed getReplierType to choose the bubble side and name label; docIdSelf also
     * decides in onLongClick whether recall is offered.
     */
    private String docIdSelf;
    private String docIdGrab;
    ConsultInfoVo consultInfoVo;
    /**
     * When 1, names of replier types 1 and 3 are shown without the first-visit doctor label; any
     * other value adds it.
     */
    private int consultType = 0;
    /**
     * Voice icon of the last clicked audio row; the MediaListener callbacks animate this icon and
     * no other.
     */
    private ImageView playVoiceIv;
    /**
     * Passed to each long-press popup that offers recall.
     */
    private CopyPopUpView.ReBackListener reBackListener;


    /**
     * The two-element arrays hold the left row's views at index 0 and the right row's at index 1;
     * views has a third slot for the system prompt layout.
     */
    public View[] views = new View[3];
    public TextView[] timesTv = new TextView[2];
    public TextView[] msgsTv = new TextView[2];
    public LinearLayout[] articlesLl = new LinearLayout[2];
    public TextView[] articlesTv = new TextView[2];
    public RelativeLayout[] voicesRl = new RelativeLayout[2];
    public ImageView[] voicesIv = new ImageView[2];
    public TextView[] voicesTv = new TextView[2];
    public TextView[] nameTv = new TextView[2];


    public ImageView[] heandsIv = new ImageView[2];
    public ImageView[] imagesIv = new ImageView[2];

    public ConsultTeamDetailAdapter() {
        super(R.layout.item_chat_consult, null);
        // Registers a new listener with the shared MediaManager instance on each construction, so
        // playback events reaching that instance drive this adapter's voice animation.
        MediaManager.getInstance().addListener(new MediaListener());
    }

    public void setDocInfo(String docIdSelf, String docIdGrab) {
        this.docIdSelf = docIdSelf;
        this.docIdGrab = docIdGrab;
    }

    public void setConsultInfoVo(ConsultInfoVo consultInfoVo) {
        this.consultInfoVo = consultInfoVo;
    }

    public void setConsultType(int consultType) {
        this.consultType = consultType;
    }

    /**
     * Builds an outgoing doctor message in the sending state, sendType 1. TEXT and ARTICLE store
     * content as replyContent, IMAGE and AUDIO store it as localityPath, and AUDIO also stores the
     * duration as text, so 3.5 becomes "3.5"; any other type gets only the common fields.
     */
    public ConsultMessageVo getSendMsg(String msgType, String content, double duration) {
        ConsultMessageVo msg = new ConsultMessageVo();
        if ("TEXT".equals(msgType)) {
            msg.replyContent = content;
        }
        if ("IMAGE".equals(msgType)) {
            msg.localityPath = content;
        }
        if ("AUDIO".equals(msgType)) {
            msg.localityPath = content;
            msg.duration = String.valueOf(duration);
        }
        if ("ARTICLE".equals(msgType)) {
            msg.replyContent = content;
        }
        msg.msgType = msgType;
        msg.replyTime = new Date();
        msg.replierType = "DOC";
        msg.msgLevel = "USER";
        msg.sendType = 1;
        // sendId is the creation time in milliseconds.
        msg.sendId = DateUtile.newSendId(msg.replyTime);

        return msg;
    }

    /**
     * Updates every message whose sendId matches, not just the newest, and then redraws the whole
     * list; an empty list returns without redrawing. sendType follows showSendStatus: 0 hidden, 1
     * sending, 2 failed with retry.
     */
    public void setMsgSendState(String sendId, int sendType, String messageId) {
        if (getData().size() == 0) return;
        for (int i = getData().size() - 1; i >= 0; i--) {
            ConsultMessageVo m = getData().get(i);
            if (sendId.equals(m.sendId)) {
                m.sendType = sendType;
                m.messageId = messageId;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is first replaced by a new one. The insert index is getItemCount() - 1;
     * clicks read data at adapter position minus one, so one leading row comes before the data,
     * and if that is the only extra row the index equals mData.size() and the message goes last.
     */
    public void setAddData(ConsultMessageVo msg) {
        if (msg == null) {
            return;
        }
        if (mData == null || mData.size() == 0) {
            mData = new ArrayList<>();
        }
        mData.add(getItemCount() - 1, msg);
        notifyDataSetChanged();
    }

    /**
     * Marks the message found by sendId as failed so its row shows the retry button; an unknown
     * sendId does nothing.
     */
    public void setUploadImageFailed(String sendId) {
        ConsultMessageVo msgVo = getBean(sendId);
        if (msgVo == null) {
            return;
        }
        msgVo.is7NError = true;
        msgVo.sendType = 2;
        notifyDataSetChanged();
    }

    /**
     * Stores the returned message as replyContent, which the IMAGE branch of showMsgType turns
     * into the image URL; sendType is left unchanged.
     */
    public void setUploadImageOk(String sendId, String message) {
        ConsultMessageVo msgVo = getBean(sendId);
        if (msgVo == null) {
            return;
        }
        msgVo.replyContent = message;
        notifyDataSetChanged();
    }


    /**
     * Searches from the end, so among equal sendIds the last added message is returned; null when
     * none matches.
     */
    public ConsultMessageVo getBean(String id) {
        ConsultMessageVo msgVo;
        for (int i = getData().size() - 1; i >= 0; i--) {
            msgVo = getData().get(i);
            if (id.equals(msgVo.sendId)) {
                return msgVo;
            }
        }
        return null;
    }

    /**
     * Ties playback events to the icon in playVoiceIv: preparing starts its animation, and
     * completion, error or stop end it; progress is ignored.
     */
    class MediaListener implements MediaManager.OnMediaListener {

        @Override
        public void onCompletion2(MediaPlayer mp) {
            stopAnimation();
            DLog.logError("监听", "onCompletion");
        }

        @Override
        public void onError2(MediaPlayer mp, int what, int extra) {
            stopAnimation();
            DLog.logError("监听", "onError");

        }

        @Override
        public void onPrepared2(MediaPlayer mp) {
            statrtAnimation();
            DLog.logError("监听", "onPrepared");
        }

        @Override
        public void onStopped(String local, String name) {
            stopAnimation();
        }

        @Override
        public void onProgress(String local, String name, int time, int max) {

        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsultMessageVo bean) {
        // Adapter position counts one leading row, so OnClick reads the bean at position - 1 and
        // showMsgDate reads the previous message at position - 2.
        int position = holder.getAdapterPosition();
        int type;
        //------------------------------------------------------------------------------
        views[0] = holder.getView(R.id.item_chat_msg_left_il);
        timesTv[0] = holder.getView(R.id.item_left_send_time_tv);
        heandsIv[0] = holder.getView(R.id.item_left_hend_iv);
        nameTv[0] = holder.getView(R.id.doc_name_tv);
        msgsTv[0] = holder.getView(R.id.item_left_msg_tv);
        articlesLl[0] = holder.getView(R.id.item_left_article_ll);
        articlesTv[0] = holder.getView(R.id.item_left_article_tv);
        imagesIv[0] = holder.getView(R.id.item_left_msg_iv);
        voicesRl[0] = holder.getView(R.id.item_left_voice_rl);
        voicesTv[0] = holder.getView(R.id.item_left_voice_length_tv);
        voicesIv[0] = holder.getView(R.id.item_left_voice_tv);
        //------------------------------------------------------------------------------
        views[1] = holder.getView(R.id.item_chat_msg_right_il);
        sendStateView = holder.getView(R.id.item_right_progress_rl);
        sendRestTv = holder.getView(R.id.item_right_send_fail_tv);
        sendProgressBar = holder.getView(R.id.item_send_pb);
        timesTv[1] = holder.getView(R.id.item_right_send_time_tv);
        heandsIv[1] = holder.getView(R.id.item_right_hend_iv);
        nameTv[1] = holder.getView(R.id.pat_name_tv);
        msgsTv[1] = holder.getView(R.id.item_right_msg_tv);
        articlesLl[1] = holder.getView(R.id.item_right_article_ll);
        articlesTv[1] = holder.getView(R.id.item_right_article_tv);
        imagesIv[1] = holder.getView(R.id.item_right_msg_iv);
        voicesRl[1] = holder.getView(R.id.item_right_voice_rl);
        voicesTv[1] = holder.getView(R.id.item_right_voice_length_tv);
        voicesIv[1] = holder.getView(R.id.item_right_voice_tv);
        //------------------------------------------------------------------------------
        views[2] = holder.getView(R.id.item_chat_msg_head_il);
        msgPromptTv = holder.getView(R.id.msg_prompt_tv);

        // Listeners capture the position at bind time rather than looking it up when clicked.
        sendRestTv.setOnClickListener(new OnClick(position));
        heandsIv[0].setOnClickListener(new OnClick(position));

        docPrescriptionLl = holder.getView(R.id.doc_prescription_ll);
        diagnosisTv = holder.getView(R.id.diagnosis_tv);
        prescriptionDetailTv = holder.getView(R.id.prescription_detail_tv);


        // Replier types 1 and 2 go to the right and 3 to 5 to the left; an empty replierType means
        // a system prompt and overrides the computed value. Any other code leaves type at -1, so
        // no layout visibility is set here.
        int msgType = bean.getReplierType(docIdSelf, docIdGrab);
        type = -1;
        if (TextUtils.isEmpty(bean.replierType)) {
            type = 3;
        } else {
            if (msgType == 1 || msgType == 2) type = 1;//右边
            if (msgType == 3 || msgType == 4 || msgType == 5) type = 2;//左边
        }
        /*设置名字*/
        switch (msgType) {
            // Types 1 and 3 carry the first-visit doctor label unless consultType is 1, and type 5
            // carries the patient label.
            case 1:
                if (consultType == 1) nameTv[1].setText(bean.getReplierName());
                else nameTv[1].setText(bean.getReplierName() + "(首诊医生)");
                break;
            case 2:
                nameTv[1].setText(bean.getReplierName());
                break;
            case 3:
                if (consultType == 1) nameTv[0].setText(bean.getReplierName());
                else nameTv[0].setText(bean.getReplierName() + "(首诊医生) ");
                break;
            case 4:
                nameTv[0].setText(bean.getReplierName());
                break;
            case 5:
                nameTv[0].setText(bean.getReplierName() + "(患者)");
                break;
        }
        if (type == 3) {
            views[0].setVisibility(View.GONE);
            views[1].setVisibility(View.GONE);
            views[2].setVisibility(View.VISIBLE);
            String msgStr = bean.getReplyContent();
            if (TextUtils.isEmpty(msgStr)) msgPromptTv.setText("系统消息错误");
            else {
                // Newlines become <br> only when both brackets are present, the case that goes to
                // getColorSpanned; plain prompts keep their newlines.
                boolean hasOpenBracket = msgStr.contains("[");
                boolean hasCloseBracket = msgStr.contains("]");
                if (msgStr.contains("\n") && hasOpenBracket && hasCloseBracket) {
                    msgStr = msgStr.replaceAll("\n", "<br>");
                }
                if (hasOpenBracket && hasCloseBracket) {
                    // Splits at the first [ and the first ]: "Paid [Order 12] now" gives "Paid ",
                    // "Order 12" and " now", and only the middle part gets the #0083ff colour.
                    String before = msgStr.substring(0, msgStr.indexOf("["));
                    String bracketed = msgStr.substring(msgStr.indexOf("[") + 1, msgStr.indexOf("]"));
                    String after = msgStr.substring(msgStr.indexOf("]") + 1, msgStr.length());
                    Spanned span = StringUtile.getColorSpanned(new String[]{"#ffffff", "#0083ff", "#ffffff"}, new String[]{before, bracketed, after});
                    msgPromptTv.setText(span);
                } else {
                    msgPromptTv.setText(msgStr);
                }
            }
        }

        // Right and left rows differ only in the index passed on: 1 selects the right views, 0 the
        // left ones.
        if (type == 1) {
            views[0].setVisibility(View.GONE);
            views[1].setVisibility(View.VISIBLE);
            views[2].setVisibility(View.GONE);
            showMsgDate(1, bean.replyTime, holder.getAdapterPosition());
            ImageLoadingUtile.loadCircleImage(mContext, bean.replierAvatar, R.mipmap.default_head_doc, heandsIv[1]);
            showMsgType(bean.getMsgType(), 1, bean, position);
        }
        if (type == 2) {
            views[1].setVisibility(View.GONE);
            views[0].setVisibility(View.VISIBLE);
            views[2].setVisibility(View.GONE);
            showMsgDate(0, bean.replyTime, holder.getAdapterPosition());
            ImageLoadingUtile.loadCircleImage(mContext, bean.replierAvatar, R.mipmap.default_head_doc, heandsIv[0]);
            showMsgType(bean.getMsgType(), 0, bean, position);
        }

        // Runs for every row type but only touches the right-side status views.
        showSendStatus(bean, holder.getAdapterPosition());

    }


    /**
     * Shows one content view of the chosen side and hides the others, including the single shared
     * prescription block, then attaches the click and long-click handlers for that content.
     */
    public void showMsgType(String msgType, int index, ConsultMessageVo item, int position) {
        if (msgType.equals("TEXT")) {
            String msgStr = item.getReplyContent();
            msgsTv[index].setText(msgStr);
            msgsTv[index].setVisibility(View.VISIBLE);
            imagesIv[index].setVisibility(View.GONE);
            voicesRl[index].setVisibility(View.GONE);
            articlesLl[index].setVisibility(View.GONE);
            msgsTv[index].setOnLongClickListener(new OnClick(position));
            docPrescriptionLl.setVisibility(View.GONE);
        }
        if (msgType.equals("IMAGE")) {
            String url = StringUtile.getImageUrl(item.getReplyContent());
            ImageLoadingUtile.loadImageWithError(mContext, url, R.mipmap.default_image, imagesIv[index]);
            msgsTv[index].setVisibility(View.GONE);
            imagesIv[index].setVisibility(View.VISIBLE);
            voicesRl[index].setVisibility(View.GONE);
            articlesLl[index].setVisibility(View.GONE);
            imagesIv[index].setOnClickListener(new OnClick(position));
            imagesIv[index].setOnLongClickListener(new OnClick(position));
            docPrescriptionLl.setVisibility(View.GONE);
        }
        if (msgType.equals("AUDIO")) {
            // This OnClick keeps the side's voice icon so a click can swap in the matching
            // animation drawable before playback; the length text is always hidden.
            voicesRl[index].setOnClickListener(new OnClick(position, voicesIv[index]));
            voicesRl[index].setOnLongClickListener(new OnClick(position));

            voicesTv[index].setVisibility(View.GONE);
            msgsTv[index].setVisibility(View.GONE);
            imagesIv[index].setVisibility(View.GONE);
            voicesRl[index].setVisibility(View.VISIBLE);
            articlesLl[index].setVisibility(View.GONE);
            docPrescriptionLl.setVisibility(View.GONE);
        }
        if (msgType.equals("ARTICLE")) {
            ChatArticle bean = item.getArticle();
            Spanned span = StringUtile.getArticleSpanned(bean.title, bean.author);
            articlesTv[index].setOnClickListener(new OnClick(position));
            articlesTv[index].setOnLongClickListener(new OnClick(position));
            articlesTv[index].setText(span);
            msgsTv[index].setVisibility(View.GONE);
            imagesIv[index].setVisibility(View.GONE);
            voicesRl[index].setVisibility(View.GONE);
            articlesLl[index].setVisibility(View.VISIBLE);
            docPrescriptionLl.setVisibility(View.GONE);
        }
        if ("PRESCRIPTION".equals(msgType)) {
            // replyContent holds the prescription as JSON; its title follows a
            // preliminary-diagnosis label, and its code is used when the block is clicked.
            PrescriptionContent content = Json.fromJson(item.getReplyContent(), PrescriptionContent.class);
            diagnosisTv.setText("初步诊断：" + content.title);
            prescriptionDetailTv.setOnClickListener(new OnClick(position));
            docPrescriptionLl.setOnClickListener(new OnClick(position));
            msgsTv[index].setVisibility(View.GONE);
            voicesRl[index].setVisibility(View.GONE);
            imagesIv[index].setVisibility(View.GONE);
            articlesLl[index].setVisibility(View.GONE);
            docPrescriptionLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * sendType 0 uses INVISIBLE rather than GONE, so the status area still takes its space in the
     * row.
     */
    public void showSendStatus(ConsultMessageVo item, int position) {
        if (item.sendType == 0) {
            sendStateView.setVisibility(View.INVISIBLE);
        }
        if (item.sendType == 1) {
            sendStateView.setVisibility(View.VISIBLE);
            sendProgressBar.setVisibility(View.VISIBLE);
            sendRestTv.setVisibility(View.GONE);
        }
        if (item.sendType == 2) {
            sendStateView.setVisibility(View.VISIBLE);
            sendProgressBar.setVisibility(View.GONE);
            sendRestTv.setVisibility(View.VISIBLE);
            sendRestTv.setOnClickListener(new OnClick(position));
        }
    }

    /**
     * The time shows for the first message, at position 1, and otherwise only when this message is
     * at least five minutes after the previous one: 10:00:00 then 10:04:59 gives 299000 ms, below
     * 300000, so it is hidden, while 10:05:00 shows it.
     */
    public void showMsgDate(int index, Date date, int position) {
        String time = DateUtile.formatDate(date, DateUtile.CHAT_TIME_FORMAT);
        timesTv[index].setText(time);
        if (position == 1) {
            timesTv[index].setVisibility(View.VISIBLE);
        }
        if (position > 1) {
            ConsultMessageVo bean = getData().get(position - 2);
            Date lastTime = bean.replyTime;
            long differ = date.getTime() - lastTime.getTime();
            int show = differ < 1000 * 60 * 5 ? View.GONE : View.VISIBLE;
            timesTv[index].setVisibility(show);
        }
    }

    /**
     * Handles both click and long-click for one row, keyed by the adapter position captured at
     * bind time; voiceIv is set only for voice rows.
     */
    class OnClick implements View.OnClickListener, View.OnLongClickListener {
        private int position;
        private ImageView voiceIv;

        public OnClick(int position) {
            this.position = position;
        }

        public OnClick(int position, ImageView iv) {
            this.position = position;
            this.voiceIv = iv;
        }

        /**
         * Text bubbles offer copy, plus recall when canReback(docIdSelf) allows it. Any other view
         * offers recall only and returns false when recall is not allowed, so no popup appears.
         */
        @Override
        public boolean onLongClick(View v) {
            ConsultMessageVo item = getData().get(position - 1);
            int x, y;
            View view = View.inflate(v.getContext(), R.layout.copy_pop_up, null);
            CopyPopUpView popUpView = new CopyPopUpView(view);
            switch (v.getId()) {
                case R.id.item_left_msg_tv:
                case R.id.item_right_msg_tv:
                    String content = ((TextView) v).getText().toString();
                    if (item.canReback(docIdSelf)) {
                        popUpView.setContent(CopyPopUpView.MODE_BOTH, content, item.messageId);
                        popUpView.setReBackListener(reBackListener);
                    } else popUpView.setContent(CopyPopUpView.MODE_COPY, content, "");
                    break;
                default:
                    if (item.canReback(docIdSelf)) {
                        popUpView.setContent(CopyPopUpView.MODE_REBACK, "", item.messageId);
                        popUpView.setReBackListener(reBackListener);
                    } else return false;
                    break;
            }
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            x = location[0];
            // Places the popup at the view's screen x and 200 pixels above its top.
            y = location[1] - 200;
            popUpView.setContext(v.getContext());
            popUpView.showAtOffset(v, x, y);
            // Returning true consumes the long press, so on release the view's click listener
            // does not run as well.
            return true;
        }


        @Override
        public void onClick(View v) {
            ConsultMessageVo bean = getData().get(position - 1);
            switch (v.getId()) {
                case R.id.item_right_send_fail_tv://发送失败
                    // The row switches to sending and is redrawn before the listener is checked,
                    // so it shows progress even when no listener is set.
                    bean.sendType = 1;
                    notifyDataSetChanged();
                    if (onClickAdapter == null) return;
                    onClickAdapter.resend(bean);
                    break;
                case R.id.item_left_hend_iv://医生 头像
                    if (onClickAdapter == null) return;
                    onClickAdapter.onAvatarClick(bean.replierId);
                    break;
                case R.id.item_right_voice_rl:
                    // Stops the previous icon's animation before playVoiceIv moves to this one;
                    // the second call finds the new drawable not yet running and returns, and the
                    // prepared callback later starts it.
                    stopAnimation();
                    voiceIv.setImageResource(R.drawable.play_voice_right);
                    playVoiceIv = voiceIv;
                    stopAnimation();
                    MediaManager.getInstance().play(bean.getReplyContent(), bean.localityPath);
                    break;
                case R.id.item_left_voice_rl:
                    stopAnimation();
                    voiceIv.setImageResource(R.drawable.play_voice_left);
                    playVoiceIv = voiceIv;
                    stopAnimation();
                    MediaManager.getInstance().play(bean.getReplyContent(), bean.localityPath);
                    break;
                case R.id.item_left_article_tv://文章
                case R.id.item_right_article_tv://文章
                    if (!"ARTICLE".equals(bean.getMsgType())) break;
                    ChatArticle articleBean = bean.getArticle();
                    ActivityUtile.startActivity(ArtDetailActivity.class, articleBean.articleId);
                    break;
                case R.id.item_left_msg_iv:
                case R.id.item_right_msg_iv:
                    // Opens the viewer with just this one image, selected at index 0.
                    ImageSeeBean listBean = new ImageSeeBean();
                    listBean.addImage(bean.getImageUrl());
                    listBean.position = 0;
                    ActivityUtile.startActivityWithSerializable(ImageActivity.class, listBean);
                    break;
                case R.id.doc_prescription_ll:
                case R.id.prescription_detail_tv:
                    PrescriptionContent content = Json.fromJson(bean.getReplyContent(), PrescriptionContent.class);
                    ActivityUtile.startActivity(PrescriptionDetailActivity.class, content.code);
                    break;
            }
        }
    }

    public void setReBackListener(CopyPopUpView.ReBackListener listener) {
        this.reBackListener = listener;
    }

    public void setOnClickAdapter(OnClickAdapter onClickAdapter) {
        this.onClickAdapter = onClickAdapter;
    }

    public interface OnClickAdapter {
        void onImagesClick(ArrayList<String> images);

        void onAvatarClick(String id);

        void resend(ConsultMessageVo msg);
    }

    /**
     * Acts only while the animation runs: it stops it and leaves frame index 2 showing. The cast
     * needs the icon's drawable to be an AnimationDrawable, as the voice click sets it.
     */
    private void stopAnimation() {
        if (playVoiceIv == null) return;
        AnimationDrawable animationDrawable = (AnimationDrawable) playVoiceIv.getDrawable();
        if (!animationDrawable.isRunning()) return;
        animationDrawable.stop();
        animationDrawable.selectDrawable(2);
    }

    /**
     * Does nothing while playVoiceIv, which only a voice click sets, is still null.
     */
    private void statrtAnimation() {
        if (playVoiceIv == null) return;
        AnimationDrawable drawable = (AnimationDrawable) playVoiceIv.getDrawable();
        drawable.start();
    }


}
