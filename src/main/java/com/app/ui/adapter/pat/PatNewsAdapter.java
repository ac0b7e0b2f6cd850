package com.app.ui.adapter.pat;

import android.widget.ImageView;

import com.app.net.res.account.SysPat;
import com.app.net.res.pat.FollowDocpatResult;
import com.app.net.res.pat.FollowMessage;
import com.app.net.res.pat.FollowMessageVo;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

/**
 * Shows one patient per row with the unread count, avatar, display name, VIP flag and a preview of
 * the last message.
 */
public class PatNewsAdapter extends BaseQuickAdapter<FollowMessageVo> {

    public PatNewsAdapter() {
        // The adapter starts with no data list; rows appear only once data is supplied.
        super(R.layout.last_chat_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowMessageVo item) {
        ImageView headIv = holder.getView(R.id.item_pat_head_iv);

        holder.setText(R.id.red_point_tv, "" + item.unReadCount);
        // The badge is hidden only when the unread count is exactly zero.
        holder.setVisible(R.id.red_point_tv, item.unReadCount == 0 ? false : true);
        SysPat patDetailVo = item.sysPat;
        FollowDocpatResult followDocpat = item.getFollowDocpat();
        FollowMessage followMessage = item.followMessage;

        // sysPat and the follow record are dereferenced directly, so every item must carry both.
        ImageLoadingUtile.loadCircleImage(mContext, patDetailVo.patAvatar, patDetailVo.getSexIcon(), headIv);

        holder.setText(R.id.pat_name_tv, item.getdisplayName());
        holder.setVisible(R.id.isVip_iv, followDocpat.patVip);
        // A row with no last message clears the time and preview text and stops here.
        if (followMessage == null) {
            holder.setText(R.id.chat_time_tv, "");
            holder.setText(R.id.msg_content_tv, "");
            return;
        }
        holder.setText(R.id.chat_time_tv, DateUtile.formatChatTime(followMessage.createTime));


        // The raw text is set first; known non-text types replace it with a bracketed label, and
        // unknown types keep the raw text.
        holder.setText(R.id.msg_content_tv, followMessage.msgText);
        if (followMessage.msgType != null) {
            if (followMessage.msgType.equals("IMAGE")) {
                holder.setText(R.id.msg_content_tv, "[图片]");
            } else if (followMessage.msgType.equals("AUDIO")) {
                holder.setText(R.id.msg_content_tv, "[语音]");
            } else if (followMessage.msgType.equals("ARTICLE")) {
                holder.setText(R.id.msg_content_tv, "[文章]");
            } else if (followMessage.msgType.equals("CONSULTINFO")) {
                holder.setText(R.id.msg_content_tv, "[咨询]");
            } else if (followMessage.msgType.equals("PRESCRIPTION")) {
                holder.setText(R.id.msg_content_tv, "[处方]");
            }
        }

    }
}
