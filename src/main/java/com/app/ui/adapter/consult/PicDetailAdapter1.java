/*
 * Turns a list of ConsultMessageVo into chat rows for a picture-and-text consultation and tracks
 * outgoing messages through their send states. getItemView picks one of three row layouts per
 * message (left for non-doctor repliers, right for "DOC", a combined right layout for "ALL"
 * messages) and fills avatar, time, text, a single image or an image grid through the ViewHolder's
 * arrays, indexed by its layoutType. createMessage builds an outgoing doctor message with a sendId
 * that updateSendType, markSendError, addImage and findMessageBySendId later use to locate it,
 * each refreshing the list. OnClick carries a row position and handles image previews, resending
 * and copying text.
 */
package com.app.ui.adapter.consult;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.net.res.consult.ConsultMessageVo;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.consult.details.ConsultPicDetailActivity;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.photo.ImageSelectManager;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 图文会诊消息列表适配器
 */
public class PicDetailAdapter1 extends AbstractBaseAdapter<ConsultMessageVo> {
    /**
     * Holds the activity when one is given, otherwise the passed context; the constructor casts it
     * to Activity, so either way it must be an Activity.
     */
    Context context;//上下文
    /**
     * Stays null when the constructor gets a null activity; resending and long-click copy both
     * call into it.
     */
    private ConsultPicDetailActivity activity;
    private ImageSelectManager imageSelectManager;//图片选择器管理
    /**
     * 用户头像
     */
    private String patientAvatar;
    /**
     * 医生头像
     */
    private String doctorAvatar;

    public PicDetailAdapter1(ConsultPicDetailActivity activity, Context context) {
        if (activity != null) {
            this.context = activity;
            this.activity = activity;
        } else {
            this.context = context;
        }
        // The cast throws ClassCastException if a non-Activity context was passed with a null
        // activity.
        imageSelectManager = new ImageSelectManager((Activity) this.context);
    }

    /**
     * The avatars are read on every getItemView call, so only rows bound after this call use the
     * new values.
     */
    public void setAvatars(String patientAvatar, String doctorAvatar) {
        this.patientAvatar = patientAvatar;
        this.doctorAvatar = doctorAvatar;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            // All per-layout arrays share one index: 0 is the left layout, 1 the right, 2 the
            // combined "ALL" layout; msgImageViews has no slot 2 because the combined layout uses
            // the grid instead.
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, null);
            holder.messageLayouts[0] = convertView.findViewById(R.id.item_chat_msg_left_il);
            holder.sendTimeViews[0] = (TextView) convertView.findViewById(R.id.item_left_send_time_tv);
            holder.headViews[0] = (ImageView) convertView.findViewById(R.id.item_left_head_iv);
            holder.msgTextViews[0] = (TextView) convertView.findViewById(R.id.item_left_msg_tv);
            holder.msgImageViews[0] = (ImageView) convertView.findViewById(R.id.item_left_msg_iv);
            holder.messageLayouts[1] = convertView.findViewById(R.id.item_chat_msg_right_il);
            holder.sendProgressLayout = (RelativeLayout) convertView.findViewById(R.id.item_right_progress_rl);
            holder.sendFailTv = (TextView) convertView.findViewById(R.id.item_right_send_fail_tv);
            holder.sendProgressBar = (ProgressBar) convertView.findViewById(R.id.item_send_pb);
            holder.sendTimeViews[1] = (TextView) convertView.findViewById(R.id.item_right_send_time_tv);
            holder.headViews[1] = (ImageView) convertView.findViewById(R.id.item_right_head_iv);
            holder.msgTextViews[1] = (TextView) convertView.findViewById(R.id.item_right_msg_tv);
            holder.msgImageViews[1] = (ImageView) convertView.findViewById(R.id.item_right_msg_iv);
            holder.messageLayouts[2] = convertView.findViewById(R.id.item_chat_msg_right_all_il);
            holder.sendTimeViews[2] = (TextView) convertView.findViewById(R.id.item_right_send_time_all_tv);
            holder.headViews[2] = (ImageView) convertView.findViewById(R.id.item_right_hend_all_iv);
            holder.msgTextViews[2] = (TextView) convertView.findViewById(R.id.item_right_all_tv);

            // The nine grid cells sit in three row containers; bindAllImageGrid shows the second
            // row only for more than 4 images and the third only for a ninth.
            holder.gridImages[0] = (ImageView) convertView.findViewById(R.id.item_right_1_iv);
            holder.gridImages[1] = (ImageView) convertView.findViewById(R.id.item_right_2_iv);
            holder.gridImages[2] = (ImageView) convertView.findViewById(R.id.item_right_3_iv);
            holder.gridImages[3] = (ImageView) convertView.findViewById(R.id.item_right_4_iv);
            holder.gridImages[4] = (ImageView) convertView.findViewById(R.id.item_right_5_iv);
            holder.gridImages[5] = (ImageView) convertView.findViewById(R.id.item_right_6_iv);
            holder.gridImages[6] = (ImageView) convertView.findViewById(R.id.item_right_7_iv);
            holder.gridImages[7] = (ImageView) convertView.findViewById(R.id.item_right_8_iv);
            holder.gridImages[8] = (ImageView) convertView.findViewById(R.id.item_right_9_iv);
            holder.gridLayouts[0] = convertView.findViewById(R.id.right_all_1_ll);
            holder.gridLayouts[1] = convertView.findViewById(R.id.right_all_2_ll);
            holder.gridLayouts[2] = convertView.findViewById(R.id.right_all_3_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ConsultMessageVo msgInfo = items.get(position);
        // Only an exact "DOC" replierType counts as doctor; null or any other value is treated as
        // the patient side.
        boolean isDoctor = ("DOC".equals(msgInfo.replierType));
        //设置消息布局类型
        int layoutType = isDoctor ? 1 : 2;
        // "ALL" overrides the sender choice, so such a message always uses the combined layout,
        // while avatar choice still follows isDoctor.
        if ("ALL".equals(msgInfo.getMsgType())) {
            layoutType = 3;
        }
        // Must run before any getXxxView call, since those index the arrays by the layoutType it
        // stores; it maps 1 to index 1, 2 to index 0 and 3 to index 2.
        holder.setLayoutType(layoutType);
        //加载头像
        int defaultHead = isDoctor ? R.mipmap.default_head_doc : R.mipmap.default_head_pat;
        String headUrl = isDoctor ? doctorAvatar : patientAvatar;
        // defaultHead is the placeholder used while headUrl, which may be null before setAvatars,
        // loads or fails.
        ImageLoadingUtile.loadCircleImage(context, headUrl, defaultHead, holder.getHeadView());

        //点击头像响应事件
        OnClick onClick = new OnClick(position);
        holder.headViews[0].setOnClickListener(onClick);

        //设置消息发送时间
        holder.getSendTimeView().setText(DateUtile.format(msgInfo.replyTime, DateUtile.CHAT_TIME_FORMAT));
        // The first row has no predecessor, so its time is always shown.
        if (position == 0) {
            holder.getSendTimeView().setVisibility(View.VISIBLE);
        }
        if (position > 0) {
            //获取上一条消息发送时间
            Date lastSendTime = items.get(position - 1).replyTime;
            //与上一条消息间隔不小于5分钟则显示时间（300秒 = 300000毫秒）
            boolean isGone = msgInfo.replyTime.getTime() - lastSendTime.getTime() < 300000;
            int vis = View.GONE;
            if (!isGone) {
                vis = View.VISIBLE;
            }
            // Visibility is set both ways because a recycled row may carry the other state.
            holder.getSendTimeView().setVisibility(vis);
        }

        String msgType = msgInfo.getMsgType();
        if ("ALL".equals(msgType)) {
            holder.messageLayouts[2].setOnClickListener(new OnClick(position));
            Spanned spanned = Html.fromHtml(msgInfo.replyContent);
            TextView textView = holder.getMsgTextView();
            textView.setText(spanned);
            textView.setOnLongClickListener(onClick);

            // A null attachment list is treated as empty so bindAllImageGrid hides every grid row.
            List<SysAttachment> images = msgInfo.attaList;
            if (images == null) {
                images = new ArrayList<>();
            }
            bindAllImageGrid(holder, position, images);
        }

        if ("TXT".equals(msgType)) {            //文本信息
            Spanned spanned = Html.fromHtml(msgInfo.replyContent);
            TextView textView = holder.getMsgTextView();
            textView.setText(spanned);
            textView.setOnLongClickListener(onClick);
            textView.setVisibility(View.VISIBLE);
            // The image view is hidden explicitly because a recycled row may have shown an image
            // before.
            holder.getMsgImageView().setVisibility(View.GONE);
        }

        if ("IMG".equals(msgType)) {      //图片消息
            ImageView imageView = holder.getMsgImageView();
            // A non-empty localityPath, which createMessage sets for outgoing images, is shown in
            // preference to the server URL.
            String imgUrl = TextUtils.isEmpty(msgInfo.localityPath) ? msgInfo.getImageUrl() : msgInfo.localityPath;
            // The holder's layout index (0 left, 1 right) is passed along with the image.
            ImageLoadingUtile.loadChatImage(context, imgUrl, R.mipmap.default_image, imageView, holder.getLayoutType());
            imageView.setOnClickListener(onClick);
            holder.getMsgTextView().setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }

        // sendType 0 hides the progress area but keeps its space; 1 shows the spinner; 2 shows the
        // failure text that resends on click; other values leave the recycled row's previous
        // state.
        if (msgInfo.sendType == 0) {
            holder.sendProgressLayout.setVisibility(View.INVISIBLE);
        }

        if (msgInfo.sendType == 1) {
            holder.sendProgressLayout.setVisibility(View.VISIBLE);
            holder.sendProgressBar.setVisibility(View.VISIBLE);
            holder.sendFailTv.setVisibility(View.GONE);
        }

        if (msgInfo.sendType == 2) {
            holder.sendProgressLayout.setVisibility(View.VISIBLE);
            holder.sendProgressBar.setVisibility(View.GONE);
            holder.sendFailTv.setVisibility(View.VISIBLE);
            holder.sendFailTv.setOnClickListener(onClick);
        }
        return convertView;
    }

    /**
     * Fills the nine grid cells from the first nine images and marks the rest INVISIBLE so they
     * keep their space; the first two row containers are always shown and the third only when
     * there are 9 or more images.
     */
    private void bindImageGrid(ViewHolder holder, int position, List<SysAttachment> images) {
        int size = images.size();

        for (int i = 0; i < 9; i++) {
            if (size <= i) {
                holder.gridImages[i].setVisibility(View.INVISIBLE);
            } else {
                String url = images.get(i).url;
                ImageLoadingUtile.loadImage(context, url, R.mipmap.default_image, holder.gridImages[i]);
                holder.gridImages[i].setVisibility(View.VISIBLE);
                holder.gridImages[i].setOnClickListener(new OnClick(position));
            }
        }

        if (size <= 8) {
            holder.gridLayouts[2].setVisibility(View.GONE);
        } else {
            holder.gridLayouts[2].setVisibility(View.VISIBLE);
        }
        holder.gridLayouts[0].setVisibility(View.VISIBLE);
        holder.gridLayouts[1].setVisibility(View.VISIBLE);


    }

    /**
     * Example with 5 images: cells 0 to 4 load and get listeners, cells 5 to 8 turn INVISIBLE,
     * rows 0 and 1 show and row 2 is GONE.
     */
    private void bindAllImageGrid(ViewHolder holder, int position, List<SysAttachment> images) {
        int size = images.size();
        // An empty list hides all three rows and returns before touching the cells, whose old
        // state is then hidden with them.
        if (size == 0) {
            holder.gridLayouts[0].setVisibility(View.GONE);
            holder.gridLayouts[1].setVisibility(View.GONE);
            holder.gridLayouts[2].setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < 9; i++) {
            if (size <= i) {
                holder.gridImages[i].setVisibility(View.INVISIBLE);
            } else {
                String url = images.get(i).url;
                ImageLoadingUtile.loadImage(context, url, R.mipmap.default_image, holder.gridImages[i]);
                holder.gridImages[i].setVisibility(View.VISIBLE);
                // Every cell listener carries the row position; OnClick maps the tapped cell's id
                // to the image index.
                holder.gridImages[i].setOnClickListener(new OnClick(position));
            }
        }

        int row1Visibility = (size > 0 ? View.VISIBLE : View.GONE);
        holder.gridLayouts[0].setVisibility(row1Visibility);

        int row2Visibility = (size > 4 ? View.VISIBLE : View.GONE);
        holder.gridLayouts[1].setVisibility(row2Visibility);

        int row3Visibility = (size > 8 ? View.VISIBLE : View.GONE);
        holder.gridLayouts[2].setVisibility(row3Visibility);
    }

    /**
     * Only "TXT" fills replyContent and only "IMG" fills localityPath; any other msgType leaves
     * both null. The message is marked as doctor-sent and as sending (sendType 1), so it renders
     * on the right with a spinner.
     */
    public ConsultMessageVo createMessage(String msgType, String content, int layoutType) {
        ConsultMessageVo meseageInfo = new ConsultMessageVo();
        if ("TXT".equals(msgType)) {
            meseageInfo.replyContent = content;
        }
        if ("IMG".equals(msgType)) {
            meseageInfo.localityPath = content;
        }

        meseageInfo.replierType = "DOC";
        meseageInfo.replyTime = new Date();
        meseageInfo.sendType = 1;
        //使用时间戳作为的唯一标识
        meseageInfo.sendId = DateUtile.newSendId(meseageInfo.replyTime);
        return meseageInfo;
    }

    /**
     * Scans from the newest item and updates only the first match; sendId must be non-null. An
     * empty list returns without a refresh, but a non-empty list refreshes even when nothing
     * matched.
     */
    public void updateSendType(String sendId, int sendType) {
        if (items.size() == 0) {
            return;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            ConsultMessageVo consultMessageVo = items.get(i);
            if (sendId.equals(consultMessageVo.sendId)) {
                consultMessageVo.sendType = sendType;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Setting sendType 2 makes the row show the tappable failure text; nothing happens if no
     * message has this sendId.
     */
    public void markSendError(String sendId) {
        ConsultMessageVo consultMessageVo = findMessageBySendId(sendId);
        if (consultMessageVo == null) {
            return;
        }
        consultMessageVo.is7NError = true;
        consultMessageVo.sendType = 2;
        notifyDataSetChanged();
    }


    /**
     * Appends an attachment with the given URL to the matching message and refreshes, so an "ALL"
     * row's grid grows by one cell.
     */
    public void addImage(String sendId, String url) {
        ConsultMessageVo consultMessageVo = findMessageBySendId(sendId);
        if (consultMessageVo == null) {
            return;
        }
        SysAttachment image = new SysAttachment();
        image.url = url;
        consultMessageVo.addImage(image);
        notifyDataSetChanged();
    }


    /**
     * Searching from the end returns the newest message when several share a sendId; returns null
     * when none match, and sendId must be non-null.
     */
    public ConsultMessageVo findMessageBySendId(String sendId) {
        for (int i = items.size() - 1; i >= 0; i--) {
            ConsultMessageVo msgInfo = items.get(i);
            if (sendId.equals(msgInfo.sendId)) {
                return msgInfo;
            }
        }
        return null;
    }

    /**
     * Holds one inflated chat row's views for all three layouts; only the layout chosen by
     * setLayoutType is visible at a time.
     */
    public class ViewHolder {
        public View[] messageLayouts = new View[3];
        public TextView[] sendTimeViews = new TextView[3];
        public TextView[] msgTextViews = new TextView[3];
        public ImageView[] headViews = new ImageView[3];
        public ImageView[] msgImageViews = new ImageView[2];
        public ImageView[] gridImages = new ImageView[9];
        public View[] gridLayouts = new View[3];

        public RelativeLayout sendProgressLayout;
        public TextView sendFailTv;
        public ProgressBar sendProgressBar;

        /**
         * Stores the array index (0, 1 or 2), not the 1 to 3 code passed to setLayoutType.
         */
        private int layoutType;

        /**
         * Codes other than 1, 2 or 3 match no case and leave both the index and the visibilities
         * unchanged from the previous bind.
         */
        public void setLayoutType(int layoutType) {
            switch (layoutType) {
                case 1:
                    this.layoutType = 1;
                    messageLayouts[0].setVisibility(View.GONE);
                    messageLayouts[1].setVisibility(View.VISIBLE);
                    messageLayouts[2].setVisibility(View.GONE);
                    break;
                case 2:
                    this.layoutType = 0;
                    messageLayouts[0].setVisibility(View.VISIBLE);
                    messageLayouts[1].setVisibility(View.GONE);
                    messageLayouts[2].setVisibility(View.GONE);
                    break;
                case 3:
                    this.layoutType = 2;
                    messageLayouts[0].setVisibility(View.GONE);
                    messageLayouts[1].setVisibility(View.GONE);
                    messageLayouts[2].setVisibility(View.VISIBLE);
                    break;
            }
        }

        public int getLayoutType() {
            return this.layoutType;
        }

        /**
         * These getters return the view from whichever layout setLayoutType last selected.
         */
        public TextView getSendTimeView() {
            return sendTimeViews[layoutType];
        }

        public TextView getMsgTextView() {
            return msgTextViews[layoutType];
        }

        public ImageView getHeadView() {
            return headViews[layoutType];
        }

        /**
         * Only valid for index 0 or 1; with the combined layout's index 2 this array access throws
         * ArrayIndexOutOfBoundsException.
         */
        public ImageView getMsgImageView() {
            return msgImageViews[layoutType];
        }
    }

    /**
     * One instance serves both click and long-click for a row; the message is looked up by the
     * stored position when the event fires.
     */
    class OnClick implements View.OnClickListener, View.OnLongClickListener {
        private int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            ConsultMessageVo consultMsg = items.get(position);
            switch (view.getId()) {
                // Either single image view previews the message's URLs from the first image, but
                // only when the message type is "IMG".
                case R.id.item_left_msg_iv:
                case R.id.item_right_msg_iv:
                    if ("IMG".equals(consultMsg.getMsgType())) {
                        ArrayList<String> urls = consultMsg.getUrls();
                        imageSelectManager.previewPhotos(urls, 0);
                    }
                    break;
                // Resend: marks the message as sending, refreshes so the spinner replaces the
                // failure text, then passes it to the activity's sendMsg.
                case R.id.item_right_send_fail_tv:
                    consultMsg.sendType = 1;
                    notifyDataSetChanged();
                    activity.sendMsg(consultMsg);
                    break;
                // Each grid cell opens the preview at its own index through openImages.
                case R.id.item_right_1_iv:
                    openImages(consultMsg.getUrls(), 0);
                    break;
                case R.id.item_right_2_iv:
                    openImages(consultMsg.getUrls(), 1);
                    break;
                case R.id.item_right_3_iv:
                    openImages(consultMsg.getUrls(), 2);
                    break;
                case R.id.item_right_4_iv:
                    openImages(consultMsg.getUrls(), 3);
                    break;
                case R.id.item_right_5_iv:
                    openImages(consultMsg.getUrls(), 4);
                    break;
                case R.id.item_right_6_iv:
                    openImages(consultMsg.getUrls(), 5);
                    break;
                case R.id.item_right_7_iv:
                    openImages(consultMsg.getUrls(), 6);
                    break;
                case R.id.item_right_8_iv:
                    openImages(consultMsg.getUrls(), 7);
                    break;
                case R.id.item_right_9_iv:
                    openImages(consultMsg.getUrls(), 8);
                    break;
            }
        }

        /**
         * Clamps the start index to the last URL; for example with 3 URLs and index 5, maxIndex is
         * 2, so the preview starts at 2.
         */
        private void openImages(ArrayList<String> urls, int index) {
            int maxIndex = urls.size() - 1;
            int position = index > maxIndex ? maxIndex : index;
            imageSelectManager.previewPhotos(urls, position);
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                case R.id.item_right_msg_tv:
                case R.id.item_left_msg_tv:
                case R.id.item_right_all_tv:
                    ConsultMessageVo meseage = items.get(position);
                    String copyMsg = meseage.replyContent.trim();
                    if (!TextUtils.isEmpty(copyMsg)) {
                        //获取剪贴板管理器
                        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 复制内容到剪贴板
                        clipboardManager.setText(copyMsg);
                        ToastUtile.showToast("已经复制到剪贴板");
                    }
                    break;
            }
            // Returning false leaves the long click unconsumed.
            return false;
        }
    }
}
