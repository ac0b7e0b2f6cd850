/*
 * Backs a two-sided chat list in the ListView style, reusing convertView with a tagged ViewHolder.
 * Each row holds a left and a right half: messages whose sender is "DOC" use the right half (side
 * 1) and all others use the left. createMessage builds a pending message keyed by a sendId.
 * updateSendType, markSendFailed and setAttachmentUrl later find that message by sendId, change it
 * and redraw. sendType drives the right-hand progress area: 0 hides it, 1 shows a spinner and 2
 * shows a failure label that can be tapped.
 */
package com.app.ui.adapter.pat;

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

import com.app.net.res.doc.SysAttachment;
import com.app.net.res.pat.FollowMessage;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.Date;

public class PatChatVIPAdapter extends AbstractBaseAdapter<FollowMessage> {


    /**
     * Avatar addresses chosen by sender side in getItemView; the caller must set both before rows
     * bind.
     */
    public String docHeadUrl;
    public String patHeadUrl;

    /**
     * The text goes to msgText for "TEXT" and to localityPath for "PIC"; other types keep neither.
     * The message is not added to items here. sendId is the creation time in milliseconds, so a
     * message created at 1000 ms gets "1000". Two messages made in the same millisecond share an
     * id, and lookups from the end find the later one.
     */
    public FollowMessage createMessage(String msgType, String msgText, int calltype) {
        FollowMessage msg = new FollowMessage();
        msg.msgType = msgType;
        if ("TEXT".equals(msgType)) {
            msg.msgText = msgText;
        }
        if ("PIC".equals(msgType)) {
            msg.localityPath = msgText;

        }
        msg.msgSenderType = "PAT";
        msg.createTime = new Date();
        msg.sendType = 1;
        msg.sendId = String.valueOf(msg.createTime.getTime());
        return msg;
    }

    /**
     * Searches from the newest message back and updates only the first match. It redraws even when
     * nothing matched, but returns at once without redrawing when the list is empty.
     */
    public void updateSendType(String strId, int sendType) {
        if (items.size() == 0) return;
        for (int i = items.size() - 1; i >= 0; i--) {
            FollowMessage message = items.get(i);
            String sendId = message.sendId;
            if (strId.equals(sendId)) {
                message.sendType = sendType;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * sendType 2 makes the row show the failure label; an unknown id changes nothing.
     */
    public void markSendFailed(String sendId) {
        FollowMessage msg = findMessageById(sendId);
        if (msg == null) return;
        msg.sendType = 2;

        notifyDataSetChanged();
    }

    /**
     * Wraps the url in a new attachment and adds it to the matching message, then redraws.
     */
    public void setAttachmentUrl(String sendId, String url) {
        FollowMessage chatMessage = findMessageById(sendId);
        if (chatMessage == null) return;
        SysAttachment attach = new SysAttachment();
        attach.url = url;
        chatMessage.addImage(attach);
        notifyDataSetChanged();
    }

    /**
     * Scans from the newest message back and returns null when none matches; sendId must not be
     * null because equals is called on it.
     */
    public FollowMessage findMessageById(String sendId) {
        for (int i = items.size() - 1; i >= 0; i--) {
            FollowMessage message = items.get(i);
            String sendMessageId = message.sendId;
            if (sendId.equals(sendMessageId))
                return message;
        }
        return null;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_vip, null);

            // In every holder array, index 0 is the left half and index 1 is the right half.
            holder.itemLayouts[0] = view.findViewById(R.id.item_chat_msg_left_il);
            holder.sendTimeTvs[0] = (TextView) view.findViewById(R.id.item_left_send_time_tv);
            holder.headIvs[0] = (ImageView) view.findViewById(R.id.item_left_head_iv);
            holder.msgTvs[0] = (TextView) view.findViewById(R.id.item_left_msg_tv);
            holder.msgIvs[0] = (ImageView) view.findViewById(R.id.item_left_msg_iv);


            holder.itemLayouts[1] = view.findViewById(R.id.item_chat_msg_right_il);
            // The progress area, spinner and failure label exist only in the right half.
            holder.progressLayout = (RelativeLayout) view.findViewById(R.id.item_right_progress_rl);
            holder.sendFailTv = (TextView) view.findViewById(R.id.item_right_send_fail_tv);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.item_send_pb);
            holder.sendTimeTvs[1] = (TextView) view.findViewById(R.id.item_right_send_time_tv);
            holder.headIvs[1] = (ImageView) view.findViewById(R.id.item_right_head_iv);
            holder.msgTvs[1] = (TextView) view.findViewById(R.id.item_right_msg_tv);
            holder.msgIvs[1] = (ImageView) view.findViewById(R.id.item_right_msg_iv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        FollowMessage item = items.get(position);

        boolean isDoc = "DOC".equals(item.msgSenderType) ? true : false;
        // setSide must run before the get accessors below, since each one indexes its array by the
        // side stored here.
        holder.setSide(isDoc ? 1 : 0);

        int holderRes = isDoc ? R.mipmap.default_head_doc : R.mipmap.default_head_pat;
        String urlStr = isDoc ? docHeadUrl : patHeadUrl;
        ImageLoadingUtile.loadCircleImage(parent.getContext(), urlStr, holderRes, holder.getHeadIv());
        // This listener goes on the left avatar whichever side is showing.
        holder.headIvs[0].setOnClickListener(new OnClick(position));
        TextView timeTv = holder.getSendTimeTv();
        Date createTime = item.createTime;
        timeTv.setText(DateUtile.formatDate(createTime, DateUtile.FORMAT_CHAT_TIME));
        if (position == 0) {
            timeTv.setVisibility(View.VISIBLE);
        }
        // For example, a previous message at 10:00:00 and this one at 10:04:59 give a diff of
        // 299000, so the time is hidden; at 10:05:00 the diff is 300000 and the time shows.
        if (position > 0) {
            FollowMessage befor = items.get(position - 1);
            Date createTime1 = befor.createTime;
            long diff = item.createTime.getTime() - createTime1.getTime();
            // hide the time when the previous message is less than five minutes older
            int visibility = diff < 300000 ? View.GONE : View.VISIBLE;
            timeTv.setVisibility(visibility);
        }
        String contentType = item.msgType;


        // Html.fromHtml interprets markup in the stored text, and the long-press handler is
        // attached to the text view.
        if ("TEXT".equals(contentType)) {

            String str = item.msgText;
            Spanned emojiStr = Html.fromHtml(str);
            TextView msgTv = holder.getMsgTv();
            msgTv.setText(emojiStr);
            msgTv.setOnLongClickListener(new OnClick(position));
            msgTv.setVisibility(View.VISIBLE);
            holder.getMsgIv().setVisibility(View.GONE);
        }
        // Both "IMAGE" and "PIC" use the image view and hide the text view.
        if ("IMAGE".equals(contentType) || "PIC".equals(contentType)) {
            ImageView msgIv = holder.getMsgIv();

            msgIv.setOnClickListener(new OnClick(position));
            holder.getMsgTv().setVisibility(View.GONE);
            msgIv.setVisibility(View.VISIBLE);
        }
        // A sendType other than 0, 1 or 2 leaves the progress views as the recycled row last had
        // them.
        if (item.sendType == 0) {
            holder.progressLayout.setVisibility(View.INVISIBLE);
        }
        if (item.sendType == 1) {
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.sendFailTv.setVisibility(View.GONE);
        }
        if (item.sendType == 2) {
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.sendFailTv.setVisibility(View.VISIBLE);
            holder.sendFailTv.setOnClickListener(new OnClick(position));
        }
        return view;
    }


    /**
     * Captures the row position at bind time and reads items at that index when the event fires.
     */
    class OnClick implements View.OnClickListener, View.OnLongClickListener {

        private int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            FollowMessage message = items.get(position);

            switch (v.getId()){
                case R.id.item_left_msg_iv:
                case R.id.item_right_msg_iv:
                    if ("IMG".equals(message.msgType)){
                        ArrayList<String> urlStrings=new ArrayList<>();
                    }
                    break;
                // Tapping the failure label puts the message back to sendType 1, so the next
                // redraw shows the spinner again.
                case R.id.item_right_send_fail_tv:
                    message.sendType=1;
                    notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()){
                case R.id.item_left_msg_tv:
                case R.id.item_right_msg_tv:
                    FollowMessage message = items.get(position);
                    String msgText = message.msgText;
                    if(!TextUtils.isEmpty(msgText.trim())){
                        ToastUtile.showToast("已经复制到剪贴板");

                    }
                    break;
            }
            return false;
        }

    }

    public void clearMessages(String doctorId) {

    }

    /**
     * Holds the views of both halves; side chooses which set the get accessors return.
     */
    public class ViewHolder {

        private int side;
        public View[] itemLayouts = new View[2];
        public TextView[] sendTimeTvs = new TextView[2];
        public TextView[] msgTvs = new TextView[2];
        public ImageView[] headIvs = new ImageView[2];
        public ImageView[] msgIvs = new ImageView[2];
        public RelativeLayout progressLayout;
        public ProgressBar progressBar;
        public TextView sendFailTv;

        /**
         * An index other than 0 or 1 changes neither the side nor the visibility.
         */
        public void setSide(int index) {
            switch (index) {
                case 0:
                    side = 0;
                    itemLayouts[0].setVisibility(View.VISIBLE);
                    itemLayouts[1].setVisibility(View.GONE);
                    break;
                case 1:
                    side = 1;
                    itemLayouts[0].setVisibility(View.GONE);
                    itemLayouts[1].setVisibility(View.VISIBLE);
                    break;
            }
        }

        public int getSide() {
            return side;
        }

        public TextView getSendTimeTv() {
            return sendTimeTvs[side];
        }

        public TextView getMsgTv() {

            return msgTvs[side];
        }

        public ImageView getHeadIv() {
            return headIvs[side];
        }

        public ImageView getMsgIv() {
            return msgIvs[side];
        }
    }
}
