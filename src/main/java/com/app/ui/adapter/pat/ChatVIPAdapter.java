/*
 * Adapter behind the VIP patient chat list: it builds outgoing doctor messages, tracks their send
 * state by send id, and binds each message to a row. Each row holds a left and a right copy of its
 * views, and `ViewHolder.applySide` decides which copy the getters return. `getItemView` then
 * shows one content block per message type and hides the others. Clicks go through `OnClick`,
 * which reads the message at the position captured at bind time and opens a detail screen,
 * resends, copies text or plays audio. Voice animation state lives in `playingView`, shared
 * between the click handler and the `MediaManager` listener registered in the constructor.
 */
package com.app.ui.adapter.pat;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.net.res.article.DocArticle;
import com.app.net.res.article.DocArticleVo;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.doc.ChangeDocBean;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.pat.Article;
import com.app.net.res.pat.ConsultBean;
import com.app.net.res.pat.FollowDocpatResult;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.net.res.pat.FollowMessage;
import com.app.net.res.prescription.PrescriptionContent;
import com.app.ui.activity.ImageActivity;
import com.app.ui.activity.article.ArtDetailActivity;
import com.app.ui.activity.consult.details.ConsultDetailActivity1;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;
import com.app.ui.activity.pat.PatDetailActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.activity.prescription.PrescriptionDetailActivity;
import com.app.ui.activity.team.ConsultTeamDetailActivity;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.ui.bean.ImageSeeBean;
import com.app.ui.view.ConsultContentLayout;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.Json;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.photo.ImageSelectManager;
import com.app.utiles.sound.MediaManager;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

import java.util.Date;

/**
 * 会话消息界面数据适配器
 */
public class ChatVIPAdapter extends AbstractBaseAdapter<FollowMessage> {
    /**
     * Left null until `setFollowDocpat` is called; while it is null, tapping the patient avatar
     * does nothing.
     */
    private FollowDocpatVoResult followDocpat; // 患者对象
    private PatVIPChatActivity activity; // 界面对象
    private ImageSelectManager imageSelectManager; // 图片选择管理
    /**
     * Placeholder resource ids stay 0 until `setPatHead` / `setDocHead` are called, so those
     * setters should run before the list is first bound.
     */
    private int patPlaceholder; // 患者头像占位图
    private int docPlaceholder; // 医生头像占位图
    private String patHeadUrl; // 患者头像
    private String docHeadUrl; // 医生头像
    /**
     * Voice icon whose animation is currently tied to playback; set by the voice click handler and
     * read by the stop/start animation helpers.
     */
    private ImageView playingView;

    /**
     * The activity is kept for image loading, the clipboard service and the callbacks `sedMsg` and
     * `changeDoc`.
     */
    public ChatVIPAdapter(PatVIPChatActivity activity) {
        this.activity = activity;
        imageSelectManager = new ImageSelectManager(activity);
        // The listener is registered on the shared `MediaManager` singleton, so every adapter
        // instance adds one more listener; all of them drive this adapter's `playingView`.
        MediaManager.getInstance().addListener(new MediaListener());
    }


    /**
     * 设置当前医生头像
     *
     * @param url         头像链接
     * @param placeholder 占位图片id
     */
    public void setDocHead(String url, int placeholder) {
        this.docHeadUrl = url;
        this.docPlaceholder = placeholder;
    }

    /**
     * 设置患者头像
     *
     * @param url         头像链接
     * @param placeholder 占位图片id
     */
    public void setPatHead(String url, int placeholder) {
        this.patHeadUrl = url;
        this.patPlaceholder = placeholder;
    }

    /**
     * Wraps a chosen article as a doctor-side ARTICLE message whose `article` is already filled,
     * so `getItemView` skips JSON parsing for it.
     */
    public FollowMessage createArticleMessage(DocArticleVo docArticleVo) {
        DocArticle docArticle = docArticleVo.docArticle;
        FollowMessage msg = new FollowMessage();
        Article html = new Article();
        html.title = docArticle.title;
        html.articleId = docArticle.articleId;
        msg.msgType = "ARTICLE";
        msg.article = html;
        msg.msgSenderType = "DOC";
        // sendType 1 puts the new message in the sending state, so its row shows the progress bar.
        msg.sendType = 1;
        msg.createTime = new Date();
        // The send id is the creation time in milliseconds, for example "1700000000000".
        // `markSendType`, `markSendFailed` and `findMessage` use it to find the message again.
        msg.sendId = String.valueOf(msg.createTime.getTime());
        return msg;
    }

    /**
     * 构建一条消息
     *
     * @param type       消息类型
     * @param content    消息主内容
     * @param audioTimes 音频消息时长
     */
    public FollowMessage createMessage(String type, String content, int audioTimes) {
        // Only TEXT, IMAGE and AUDIO copy `content` into the message; for any other type,
        // `content` and `audioTimes` are ignored.
        FollowMessage msg = new FollowMessage();
        msg.msgType = type;
        if ("TEXT".equals(type)) {
            msg.msgText = content;
        }
        if ("IMAGE".equals(type)) {
            msg.localityPath = content;
        }
        if ("AUDIO".equals(type)) {
            msg.localityPath = content;
            // AUDIO messages start with `is7NError` set; `markSendFailed` sets the same flag.
            msg.is7NError = true;
            msg.duration = String.valueOf(audioTimes);
        }
        msg.msgSenderType = "DOC";
        msg.createTime = new Date();
        msg.sendType = 1;
        // Unlike `createArticleMessage`, the send id here comes from `DateUtile.newSendId`, based
        // on the same creation time.
        msg.sendId = DateUtile.newSendId(msg.createTime);
        return msg;
    }

    /**
     * 通过发送id，确定改消息对应的发送状态
     *
     * @param sendId   发送标识
     * @param sendType 发送类型
     */
    public void markSendType(String sendId, int sendType) {
        // On an empty list the method returns without refreshing the view.
        if (this.items.size() == 0) {
            return;
        }

        FollowMessage msg = null;
        // Scans from the newest message backwards, because a message being sent is usually near
        // the end. Only the first match is updated. If nothing matches, the list is still
        // refreshed.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            msg = this.items.get(i);
            if (sendId.equals(msg.sendId)) {
                msg.sendType = sendType;
                break;
            }
        }
        // Refreshing here redraws the progress or failure views for the new sendType.
        this.notifyDataSetChanged();
    }

    /**
     * 通过发送id，确定改消息对应的发送状态，并且状态改为失败
     *
     * @param sendId 发送标识
     */
    public void markSendFailed(String sendId) {
        // An unknown send id is ignored and no refresh happens.
        FollowMessage msg = findMessage(sendId);
        if (msg == null) {
            return;
        }

        // sendType 2 makes `getItemView` show the failure label, which is clickable for a resend.
        msg.is7NError = true;
        msg.sendType = 2;
        this.notifyDataSetChanged();
    }

    /**
     * 为消息体附加一个图片对象
     *
     * @param sendId 发送id
     * @param url    图片地址
     */
    public void attachImage(String sendId, String url) {
        FollowMessage msg = findMessage(sendId);
        if (msg == null) {
            return;
        }

        // Only the remote URL is attached. `getItemView` still prefers `localityPath` when it is
        // non-empty, so the row keeps showing the local file.
        SysAttachment sysAttachment = new SysAttachment();
        sysAttachment.url = url;
        msg.addImage(sysAttachment);
        this.notifyDataSetChanged();
    }

    /**
     * 通过发送标识找到指定的消息
     *
     * @param sendId 发送id
     * @return 消息对象
     */
    public FollowMessage findMessage(String sendId) {
        FollowMessage msg = null;
        // Backward scan, like `markSendType`; returns the last message with this send id, or null.
        // `sendId` must be non-null, because `equals` is called on it.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            msg = this.items.get(i);
            if (sendId.equals(msg.sendId)) {
                return msg;
            }
        }
        return null;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is inflated with a null parent, so layout params from the XML root are
            // not applied against the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_vip, null);
            //左边 消息布局(包括头像)
            holder.msgLayouts[0] = convertView.findViewById(R.id.item_chat_msg_left_il);
            holder.timeViews[0] = (TextView) convertView.findViewById(R.id.item_left_send_time_tv); //左边-- 时间
            holder.headImages[0] = (ImageView) convertView.findViewById(R.id.item_left_head_iv); //左边-- 头像
            holder.msgTexts[0] = (TextView) convertView.findViewById(R.id.item_left_msg_tv); //左边-- 文本描述
            holder.msgImages[0] = (ImageView) convertView.findViewById(R.id.item_left_msg_iv); //左边-- 图片显示
            holder.voiceLayouts[0] = (RelativeLayout) convertView.findViewById(R.id.item_left_voice_rl); //左边-- 语音背景
            holder.voiceLengths[0] = (TextView) convertView.findViewById(R.id.item_left_voice_length_tv); //左边-- 语音时长
            holder.voiceImages[0] = (ImageView) convertView.findViewById(R.id.item_left_voice_tv); //左边-- 语音播放
            holder.bindLayout = convertView.findViewById(R.id.doc_bind_ll);
            holder.bindTitleView = convertView.findViewById(R.id.doc_bind_title_tv);
            holder.bindContentView = convertView.findViewById(R.id.doc_bind_content_tv);
            holder.bindStatusView = convertView.findViewById(R.id.doc_bind_statue_tv);
            holder.refuseView = convertView.findViewById(R.id.bind_refuse_tv);
            holder.agreeView = convertView.findViewById(R.id.bind_agree_tv);
            //右边 消息布局(包括头像)
            holder.msgLayouts[1] = convertView.findViewById(R.id.item_chat_msg_right_il);
            holder.progressLayout = (RelativeLayout) convertView.findViewById(R.id.item_right_progress_rl); //右边-- 进度显示
            holder.sendFailView = (TextView) convertView.findViewById(R.id.item_right_send_fail_tv); //右边-- 发送失败提示
            holder.sendProgress = (ProgressBar) convertView.findViewById(R.id.item_send_pb); //右边-- 发送中进度条
            holder.timeViews[1] = (TextView) convertView.findViewById(R.id.item_right_send_time_tv); //右边-- 时间
            holder.headImages[1] = (ImageView) convertView.findViewById(R.id.item_right_head_iv); //右边-- 头像
            holder.msgTexts[1] = (TextView) convertView.findViewById(R.id.item_right_msg_tv); //右边-- 文本描述
            holder.msgImages[1] = (ImageView) convertView.findViewById(R.id.item_right_msg_iv); //右边-- 图片显示
            holder.voiceLayouts[1] = (RelativeLayout) convertView.findViewById(R.id.item_right_voice_rl); //右边-- 语音背景
            holder.voiceLengths[1] = (TextView) convertView.findViewById(R.id.item_right_voice_length_tv); //右边-- 语音时长
            holder.voiceImages[1] = (ImageView) convertView.findViewById(R.id.item_right_voice_tv); //右边-- 语音播放
            holder.consultLayout = (RelativeLayout) convertView.findViewById(R.id.consult_rl); //咨询单
            holder.consultTypeView = (TextView) convertView.findViewById(R.id.consult_type_tv); //咨询单-- 类型
            holder.consultFeeView = (TextView) convertView.findViewById(R.id.consult_fee_tv); //咨询单-- 咨询费用
            holder.consultContent = (ConsultContentLayout) convertView.findViewById(R.id.consult_layout); //咨询单-- 咨询内容

            // The tag is set before the prescription views are looked up. This is harmless because
            // the same holder object is stored and filled right after.
            convertView.setTag(holder);
            holder.prescriptionLayout = convertView.findViewById(R.id.doc_prescription_ll);
            holder.diagnosisView = convertView.findViewById(R.id.diagnosis_tv);
            holder.prescriptionDetailView = convertView.findViewById(R.id.prescription_detail_tv);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // DOC messages are drawn on the right side (applySide true gives index 1); all other
        // senders are drawn on the left.
        FollowMessage model = (FollowMessage) this.items.get(position);
        boolean isDoc = "DOC".equals(model.msgSenderType);
        //动态设置消息样式，根据对应的位置
        holder.applySide(isDoc);

        //动态设置头像，左右显示的图片不同
        int palceholder = isDoc ? docPlaceholder : patPlaceholder;
        // Doctor rows use the doctor avatar and placeholder, patient rows use the patient's, both
        // set through `setDocHead` / `setPatHead`.
        String headUrl = isDoc ? docHeadUrl : patHeadUrl;
        ImageLoadingUtile.loadCircleImage(this.activity,
                headUrl, palceholder, holder.getHeadView());
        // The listener is attached only to the left avatar, so only the patient avatar opens the
        // patient detail screen.
        OnClick listener = new OnClick(position);
        holder.headImages[0].setOnClickListener(listener);

        //时间显示--当前消息
        TextView tvTime = holder.getTimeView();
        // Both the first row and any row created 300000 ms (5 minutes) or more after the previous
        // one show the time.
        tvTime.setText(DateUtile.formatChatTime(model.createTime));
        // The first row always shows its time, because there is no earlier message to compare
        // with.
        if (position == 0) {
            tvTime.setVisibility(View.VISIBLE);
        }
        //时间显示--上一条消息
        if (position > 0) {
            // Example: the previous message at 10:00:00 and this one at 10:04:59 differ by 299000
            // ms, which is under 300000, so the time is hidden; at 10:05:00 it is shown.
            FollowMessage lastMsg = this.items.get(position - 1);
            Date lastTime = lastMsg.createTime;
            long diffTime = model.createTime.getTime() - lastTime.getTime();
            //与上一条间隔不足5分钟，不显示时间
            int visibility = diffTime < 300000 ? View.GONE : View.VISIBLE;
            // This assumes both messages have a non-null `createTime`.
            tvTime.setVisibility(visibility);
        }

        //消息类型的判断--文本消息
        String type = model.msgType;
        // The type branches are independent ifs. Only the matching one runs, and the unknown-type
        // check below runs last so it can override them.
        if ("TEXT".equals(type)) {
            String html = model.msgText;
            // Text is treated as HTML, so tags in `msgText` are rendered and entities are decoded.
            CharSequence display = Html.fromHtml(html);
            TextView textView = holder.getMsgView();
            textView.setText(display);

            // The click listener only matters for ARTICLE messages; for TEXT, the long-click copy
            // is what acts.
            textView.setOnClickListener(new OnClick(position));
            textView.setOnLongClickListener(new OnClick(position));

            textView.setVisibility(View.VISIBLE); //文本显示
            holder.getMsgImageView().setVisibility(View.GONE);  //图片隐藏
            holder.getVoiceLayout().setVisibility(View.GONE); //语音隐藏
            holder.getConsultLayout().setVisibility(View.GONE);
            holder.prescriptionLayout.setVisibility(View.GONE);
            holder.bindLayout.setVisibility(View.GONE);
        }
        //文章
        if ("ARTICLE".equals(type)) {
            // The parsed article is cached on the model, so later binds and the article click read
            // `model.article` instead of parsing JSON again.
            Article article = model.article;
            // Messages from the server carry the article as JSON in `msgText`; messages built
            // locally by `createArticleMessage` already have `article`.
            if (article == null) {
                String json = model.msgText;
                article = Json.fromJson(json, Article.class);
                model.article = article;
            }
            // If parsing yields null, an empty-title article is stored so the title can still be
            // shown. Its `articleId` stays unset, which the click handler passes on as is.
            if (article == null) {
                article = new Article();
                article.title = "";
                model.article = article;
            }
            String html = article.title;
            CharSequence display = Html.fromHtml(html);

            TextView textView = holder.getMsgView();
            // The title is shown inside 《》 after the word for article, for example 文章《标题》.
            textView.setText("文章《" + display + "》");
            textView.setOnClickListener(new OnClick(position));
            textView.setOnLongClickListener(new OnClick(position));

            textView.setVisibility(View.VISIBLE); //文本显示
            holder.getMsgImageView().setVisibility(View.GONE);  //图片隐藏
            holder.getVoiceLayout().setVisibility(View.GONE); //语音隐藏
            holder.getConsultLayout().setVisibility(View.GONE);
            holder.prescriptionLayout.setVisibility(View.GONE);
            holder.bindLayout.setVisibility(View.GONE);
        }


        //消息类型的判断--图片消息
        if ("IMAGE".equals(type)) {
            ImageView image = holder.getMsgImageView();
            // A local path wins over the uploaded attachment URL, so a picture just sent shows
            // from disk until a fresh message object replaces it.
            String path = TextUtils.isEmpty(model.localityPath) ? model.getAttachmentUrl() : model.localityPath;
            // The holder's side index (0 left, 1 right) is passed to the image loader along with
            // the path.
            ImageLoadingUtile.loadChatImage(this.activity, path, R.mipmap.default_image, image, holder.getPosition());
            image.setOnClickListener(new OnClick(position));

            holder.getMsgView().setVisibility(View.GONE); //文本隐藏
            holder.getVoiceLayout().setVisibility(View.GONE); //语音隐藏
            holder.getConsultLayout().setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE); //图片显示
            holder.prescriptionLayout.setVisibility(View.GONE);
            holder.bindLayout.setVisibility(View.GONE);
        }

        //消息类型的判断--语音消息
        if ("AUDIO".equals(type)) {
            // The tapped icon is handed to `OnClick` so the handler can swap its drawable and make
            // it `playingView`.
            ImageView imageView = holder.getVoiceImageView();
            OnClick onClick = new OnClick(position, imageView);
            imageView.setOnClickListener(onClick);
            holder.getVoiceLayout().setVisibility(View.VISIBLE); //语音显示
            // Only the AUDIO branch shows the voice layout; every other branch hides it.
            holder.getVoiceLengthView().setText(model.getDuration());

            holder.getMsgView().setVisibility(View.GONE); //文本隐藏
            holder.getMsgImageView().setVisibility(View.GONE);
            holder.getConsultLayout().setVisibility(View.GONE);
            holder.prescriptionLayout.setVisibility(View.GONE);
            holder.bindLayout.setVisibility(View.GONE);
        }

        //消息类型的判断--咨询单
        if ("CONSULTINFO".equals(type)) {
            // The consult form is parsed from `msgText` once and cached on the model. The click
            // handler reads `model.consultBean` and relies on this bind having run first.
            if (model.consultBean == null) {
                ConsultBean consult = Json.fromJson(model.msgText, ConsultBean.class);
                model.consultBean = consult;
            }
            holder.getConsultLayout().setOnClickListener(new OnClick(position));

            // If `msgText` cannot be parsed into a `ConsultBean`, `consultBean` is still null at
            // this point.
            holder.getConsultTypeView().setText(model.consultBean.getServeName()); //设置类型
            holder.getConsultFeeView().setText("¥" + model.consultBean.consultFee); //设置费用
            holder.getConsultContent().setTextContent(model.consultBean.consultContent); //设置单据内容

            holder.getConsultLayout().setVisibility(View.VISIBLE);

            holder.getMsgImageView().setVisibility(View.GONE); //图片隐藏
            holder.getMsgView().setVisibility(View.GONE); //文本隐藏
            holder.getVoiceLayout().setVisibility(View.GONE); //语音隐藏
            holder.prescriptionLayout.setVisibility(View.GONE);
            holder.bindLayout.setVisibility(View.GONE);
        }
        if ("PRESCRIPTION".equals(type)) {
            // Prescriptions are parsed on every bind and again on click; nothing is cached on the
            // model.
            PrescriptionContent content = Json.fromJson(model.msgText, PrescriptionContent.class);
            holder.diagnosisView.setText("初步诊断：" + content.title);
            holder.prescriptionDetailView.setOnClickListener(new OnClick(position));
            holder.prescriptionLayout.setOnClickListener(new OnClick(position));

            holder.getMsgView().setVisibility(View.GONE); //文本隐藏
            holder.getVoiceLayout().setVisibility(View.GONE); //语音隐藏
            holder.getMsgImageView().setVisibility(View.GONE); //图片隐藏
            holder.getConsultLayout().setVisibility(View.GONE); //隐藏
            holder.prescriptionLayout.setVisibility(View.VISIBLE);
            holder.bindLayout.setVisibility(View.GONE);
        }
        // This branch renders a doctor-change request. Title and content come from the JSON in
        // `msgText`.
        if("MODIFY_OPERATOR_DOC".equals(type)){
            holder.getMsgView().setVisibility(View.GONE); //文本隐藏
            holder.getVoiceLayout().setVisibility(View.GONE); //语音隐藏
            holder.getMsgImageView().setVisibility(View.GONE); //图片隐藏
            holder.getConsultLayout().setVisibility(View.GONE); //隐藏
            holder.prescriptionLayout.setVisibility(View.GONE);
            holder.bindLayout.setVisibility(View.VISIBLE);

            // The parsed bean is used directly, so `msgText` must hold valid JSON for this type.
            ChangeDocBean changeDocBean = Json.fromJson(model.msgText, ChangeDocBean.class);
            holder.bindTitleView.setText(changeDocBean.title);
            holder.bindContentView.setText(changeDocBean.content);
            // A non-empty status means the request has been answered, so the status is shown; an
            // empty status hides it.
            holder.bindStatusView.setVisibility(TextUtils.isEmpty(changeDocBean.getStatue()) ? View.GONE : View.VISIBLE);
            holder.bindStatusView.setText(changeDocBean.getStatue());
            // Two fixed colors are used: one when `applyType` is REFUSE, the other for any other
            // value.
            holder.bindStatusView.setTextColor(Color.parseColor("REFUSE".equals(changeDocBean.applyType) ? "#FF4848" : "#1A96D5"));
            // The refuse and agree buttons appear only while the status is empty, so an answered
            // request cannot be answered again from this row.
            holder.refuseView.setVisibility(TextUtils.isEmpty(changeDocBean.getStatue()) ? View.VISIBLE : View.GONE);
            holder.agreeView.setVisibility(TextUtils.isEmpty(changeDocBean.getStatue()) ? View.VISIBLE : View.GONE);
            holder.refuseView.setOnClickListener(new OnClick(position));
            holder.agreeView.setOnClickListener(new OnClick(position));
        }
        //判断是否是支持的消息类型
        if (!model.isKnowMsgType()) {
            // Runs after every type branch, so for an unrecognised type this text and layout win
            // over anything set above.
            TextView textView = holder.getMsgView();
            textView.setText("请升级最新版本App查看该条消息");
            textView.setOnLongClickListener(new OnClick(position));
            textView.setVisibility(View.VISIBLE); //文本显示
            holder.getMsgImageView().setVisibility(View.GONE);  //图片隐藏
            holder.getVoiceLayout().setVisibility(View.GONE); //语音隐藏
            holder.getConsultLayout().setVisibility(View.GONE);
            holder.prescriptionLayout.setVisibility(View.GONE);
            holder.bindLayout.setVisibility(View.GONE);
        }
        //消息发送状态判断--已经发送
        if (model.sendType == 0) {
            // The progress container exists only in the right-side layout. INVISIBLE keeps its
            // space, so right-hand bubbles do not shift when the state changes.
            holder.progressLayout.setVisibility(View.INVISIBLE);
        }
        //消息发送状态判断--发送中
        if (model.sendType == 1) {
            // Any sendType other than 0, 1 or 2 leaves the progress views as the recycled row last
            // had them.
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.sendProgress.setVisibility(View.VISIBLE);
            holder.sendFailView.setVisibility(View.GONE);
        }
        //消息发送状态判断--发送失败
        if (model.sendType == 2) {
            // In the failed state the spinner is swapped for the failure label.
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.sendProgress.setVisibility(View.GONE);
            holder.sendFailView.setVisibility(View.VISIBLE);
            // Tapping the failure label resends; see the `item_right_send_fail_tv` case in
            // `OnClick`.
            holder.sendFailView.setOnClickListener(new OnClick(position));
        }
        return convertView;
    }


    /**
     * The raw result is wrapped in a new `FollowDocpatVoResult`, because the avatar click passes
     * that wrapper type to `PatDetailActivity`.
     */
    public void setFollowDocpat(FollowDocpatResult docpat) {
        this.followDocpat = new FollowDocpatVoResult();
        this.followDocpat.followDocpat = docpat;
    }

    /**
     * 停止播放动画
     */
    private void stopVoiceAnimation() {
        // No voice has been tapped yet, so there is nothing to stop.
        if (playingView == null) {
            return;
        }
        // The icon's drawable must be an `AnimationDrawable`, as the play_voice resources set in
        // the click handler are expected to be; any other drawable makes this cast fail.
        AnimationDrawable animationDrawable = (AnimationDrawable) playingView.getDrawable();
        if (!animationDrawable.isRunning()) {
            return;
        }
        animationDrawable.stop();
        // After stopping, frame index 2 is selected instead of leaving the frame where playback
        // ended.
        animationDrawable.selectDrawable(2);
    }

    /**
     * Called from `onPrepared2`, so the animation starts only once the player is ready, not at tap
     * time.
     */
    private void startVoiceAnimation() {
        if (playingView == null) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) playingView.getDrawable();
        animationDrawable.start();
    }

    /**
     * 列表项容器,实现快速查询
     */
    public class ViewHolder {
        /**
         * Each two-slot array holds the left copy at index 0 and the right copy at index 1; the
         * getters pick one using `position`.
         */
        public View[] msgLayouts = new View[2]; //消息布局
        public TextView[] timeViews = new TextView[2]; //时间视图
        public TextView[] msgTexts = new TextView[2]; //消息文本视图
        public ImageView[] headImages = new ImageView[2]; //头像视图
        public RelativeLayout[] voiceLayouts = new RelativeLayout[2]; //语音布局
        public ImageView[] voiceImages = new ImageView[2]; //语音播放图标
        public TextView[] voiceLengths = new TextView[2]; //语音时长
        public ImageView[] msgImages = new ImageView[2]; //消息图片视图

        /**
         * Only the right-hand (doctor) side has these send-state views, so they are used without a
         * side index.
         */
        public RelativeLayout progressLayout; //进度 膜拜
        public ProgressBar sendProgress; //发送进度条
        public TextView sendFailView; //发送失败

        public RelativeLayout consultLayout; //咨询单
        public TextView consultTypeView; //咨询单类型tv
        public TextView consultFeeView; //咨询费用多
        public ConsultContentLayout consultContent; //咨询单内容等

        public LinearLayout prescriptionLayout;
        public TextView diagnosisView;
        public TextView prescriptionDetailView;

        public LinearLayout bindLayout;
        public TextView bindTitleView;
        public TextView bindContentView;
        public TextView bindStatusView;
        public TextView refuseView;
        public TextView agreeView;

        /**
         * The side index used by the getters. It is not the list position, even though the name
         * matches the adapter's `position` argument.
         */
        private int position;

        /**
         * A true argument selects index 1 and shows the right layout; false selects index 0 and
         * shows the left. Exactly one of the two layouts is visible afterwards.
         */
        public void applySide(boolean isLeft) {
            if (isLeft) {
                this.position = 1;
                msgLayouts[0].setVisibility(View.GONE);
                msgLayouts[1].setVisibility(View.VISIBLE);
            }
            if (!isLeft) {
                this.position = 0;
                msgLayouts[0].setVisibility(View.VISIBLE);
                msgLayouts[1].setVisibility(View.GONE);
            }
        }

        /**
         * Returns the side index, not the row's list position; `getItemView` passes it to
         * `loadChatImage`.
         */
        public int getPosition() {
            return this.position;
        }

        /**
         * Like the getters below, it returns the view for the side chosen by the last `applySide`
         * call, so `applySide` must run before them on each bind.
         */
        public TextView getTimeView() {
            return timeViews[this.position];
        }

        public TextView getMsgView() {
            return msgTexts[this.position];
        }

        public ImageView getHeadView() {
            return headImages[this.position];
        }

        public ImageView getMsgImageView() {
            return msgImages[this.position];
        }

        public ImageView getVoiceImageView() {
            return voiceImages[this.position];
        }

        public RelativeLayout getVoiceLayout() {
            return voiceLayouts[this.position];
        }

        public TextView getVoiceLengthView() {
            return voiceLengths[this.position];
        }

        public RelativeLayout getConsultLayout() {
            return this.consultLayout;
        }

        public TextView getConsultTypeView() {
            return consultTypeView;
        }

        public TextView getConsultFeeView() {
            return consultFeeView;
        }

        public ConsultContentLayout getConsultContent() {
            return consultContent;
        }

    }

    /**
     * 列表项点击--事件监听器
     * 注意:在删除or添加列表项的时候,position马上会失效
     */
    class OnClick implements View.OnClickListener, View.OnLongClickListener {
        /**
         * List index captured when the row was bound; `items.get` uses it again on every click.
         */
        private int position;
        private ImageView imageView;

        /**
         * Used for every clickable view except voice icons.
         */
        public OnClick(int position) {
            this.position = position;
        }

        /**
         * Used for voice icons, so the handler knows which icon to animate; `imageView` stays null
         * in the other constructor.
         */
        public OnClick(int position, ImageView imageView) {
            this.position = position;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            // The message is read before the id switch, so each click needs `position` to still be
            // inside `items`.
            final FollowMessage model = items.get(this.position);
            switch (v.getId()) {
                case R.id.item_left_head_iv: //左边 -- 头像
                    // Only the left avatar has this listener, so this opens the patient detail
                    // screen with the wrapper from `setFollowDocpat`.
                    if (followDocpat != null) {
                        ActivityUtile.startActivityWithSerializable(PatDetailActivity.class, followDocpat);
                    }
                    break;
                case R.id.item_left_msg_tv: //列表项 -- 文本（左边）
                case R.id.item_right_msg_tv: //列表项 -- 文本（右边）
                    if ("ARTICLE".equals(model.msgType)) {
                        // Only ARTICLE messages navigate; for plain text this click does nothing.
                        ActivityUtile.startActivity(ArtDetailActivity.class, model.article.articleId);
                    }
                    break;
                case R.id.item_left_msg_iv: //列表项 -- 图片（左边）
                case R.id.item_right_msg_iv: //列表项 -- 图片（右边）
                    if ("IMAGE".equals(model.msgType)) {
                        // The viewer gets the attachment URL even if the row shows `localityPath`;
                        // it opens as a one-image gallery at index 0.
                        String path = model.getAttachmentUrl();

                        ImageSeeBean imageSeeBean = new ImageSeeBean();
                        imageSeeBean.addImage(path);
                        imageSeeBean.position = 0;
                        ActivityUtile.startActivityWithSerializable(ImageActivity.class, imageSeeBean);
                    }
                    break;
                //咨询单 -- 选中
                case R.id.consult_rl:
                    // A consult with no id does nothing. Types other than the four listed are
                    // ignored by the empty default.
                    if (TextUtils.isEmpty(model.consultBean.consultId)) {
                        return;
                    }
                    // VIDEO and DOCVIDEO open the same detail activity and differ only in the
                    // display name passed in `ConsultInfo`.
                    switch (model.consultBean.consultType) {
                        case "DOCPIC":
                            ActivityUtile.startActivity(ConsultPicTxtDetailActivity.class, model.consultBean.consultId);
                            break;
                        case "TEAMPIC":
                            ActivityUtile.startActivity(ConsultTeamDetailActivity.class, model.consultBean.consultId);
                            break;
                        case "VIDEO": {
                            ConsultInfo info = new ConsultInfo();
                            info.consultId = model.consultBean.consultId;
                            info.consultTypeName = "名医视频";
                            ActivityUtile.startActivityWithSerializable(ConsultDetailActivity1.class, info);
                            break;
                        }
                        case "DOCVIDEO": { // 在线医生视频
                            ConsultInfo info = new ConsultInfo();
                            info.consultId = model.consultBean.consultId;
                            info.consultTypeName = "在线医生视频";
                            ActivityUtile.startActivityWithSerializable(ConsultDetailActivity1.class, info);
                            break;
                        }
                        default:
                    }
                    break;
                //列表项 -- 发送失败
                case R.id.item_right_send_fail_tv:
                    // The message is put back into the sending state and refreshed before it is
                    // handed to the activity, so the spinner shows at once. The activity is then
                    // expected to report the outcome through `markSendType` or `markSendFailed`.
                    model.sendType = 1;
                    ChatVIPAdapter.this.notifyDataSetChanged();
                    // The same message object, with its original send id, is sent again, so later
                    // status updates by send id still find it.
                    ChatVIPAdapter.this.activity.sedMsg(model);
                    break;
                //列表项 -- 语音
                case R.id.item_left_voice_tv: //列表项 -- 语音（左边）
                    // This stops the animation of the previously playing icon, if any, before
                    // `playingView` moves to the tapped one.
                    stopVoiceAnimation();
                    imageView.setImageResource(R.drawable.play_voice_left);
                    playingView = imageView;
                    // The second call targets the new `playingView` and stops it only if its fresh
                    // drawable is already running. Playback animation itself starts later, in
                    // `onPrepared2`.
                    stopVoiceAnimation();
                    String audioUrl = model.getAttachmentUrl();
                    // Both the remote URL and the local path go to `MediaManager`, so a freshly
                    // recorded clip can be played without its upload.
                    MediaManager.getInstance().play(audioUrl, model.localityPath);
                    break;
                case R.id.item_right_voice_tv: //列表项 -- 语音（右边）
                    stopVoiceAnimation();
                    imageView.setImageResource(R.drawable.play_voice_right);
                    playingView = imageView;
                    stopVoiceAnimation();
                    audioUrl = model.getAttachmentUrl();
                    MediaManager.getInstance().play(audioUrl, model.localityPath);
                    break;
                case R.id.doc_prescription_ll:
                case R.id.prescription_detail_tv:
                    // The prescription JSON is parsed again here to get its `code` for the detail
                    // screen.
                    PrescriptionContent content = Json.fromJson(model.msgText, PrescriptionContent.class);
                    ActivityUtile.startActivity(PrescriptionDetailActivity.class, content.code);
                    break;
                case R.id.bind_refuse_tv:
                    // Both buttons pass the server message id (`messageId`), not the local send
                    // id, to `changeDoc`, together with REFUSE or AGREE.
                    activity.changeDoc(model.messageId, "REFUSE");
                    break;
                case R.id.bind_agree_tv:
                    activity.changeDoc(model.messageId, "AGREE");
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Only text views copy; for ARTICLE rows, `msgText` may hold the article JSON, and
            // that is what gets copied.
            switch (v.getId()) {
                case R.id.item_left_msg_tv:
                case R.id.item_right_msg_tv:
                    // Empty or null text is not copied; otherwise the text is trimmed first.
                    String msgStr = items.get(this.position).msgText;
                    if (!TextUtils.isEmpty(msgStr)) {
                        String str = msgStr.trim();
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(str);
                        ToastUtile.showToast("已经复制到剪贴板");
                    }
                    break;
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

    /**
     * Drives the voice icon from playback events: stop, completion and error stop the animation,
     * and prepared starts it on `playingView`.
     */
    class MediaListener implements MediaManager.OnMediaListener {

        @Override
        public void onStopped(String url, String localPath) {
            // This fires for any stopped playback on the shared `MediaManager`, whichever url
            // stopped.
            stopVoiceAnimation();
        }

        @Override
        public void onCompletion2(MediaPlayer mp) {
            stopVoiceAnimation();
            DLog.logError("监听", "onCompletion");
        }

        @Override
        public void onError2(MediaPlayer mp, int what, int extra) {
            stopVoiceAnimation();
            DLog.logError("监听", "onError");
        }

        @Override
        public void onPrepared2(MediaPlayer mp) {
            // If the user tapped another voice message before this one was prepared, `playingView`
            // already points at the new icon, so that icon is the one animated.
            startVoiceAnimation();
            DLog.logError("监听", "onPrepared");
        }

        @Override
        public void onProgress(String url, String localPath, int currentTime, int totalTime) {

        }
    }
}
