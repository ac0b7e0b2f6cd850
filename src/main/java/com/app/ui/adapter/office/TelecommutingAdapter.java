/*
 * Binds each FollowMessageVo to a list row through BaseQuickAdapter, which calls convert for every
 * row it shows. convert sets the patient's circular avatar, display name and VIP tag, then fills
 * the preview line. The preview is empty with no follow message, a fixed label for four message
 * types, and the message text for anything else.
 */
package com.app.ui.adapter.office;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.pat.FollowMessageVo;
import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

/**
 * 远程接诊 adapter
 */

public class TelecommutingAdapter extends BaseQuickAdapter<FollowMessageVo> {

    public TelecommutingAdapter(int layoutResId, List<FollowMessageVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder vh, FollowMessageVo item) {

        // sysPat and followDocpat must be non-null here, since both are read without checks.
        ImageView userHead = vh.getView(R.id.pat_head_iv);
        ImageLoadingUtile.loadCircleImage(mContext,item.sysPat.patAvatar, item.sysPat.getSexIcon(), userHead);
        vh.setText(R.id.pat_name_tv, item.getdisplayName()); /** 设置用户名 */
        TextView vipTv = vh.getView(R.id.vip_tv);
        vipTv.setVisibility(item.followDocpat.patVip ? View.VISIBLE : View.GONE);/*vip标志*/

        // Clearing the text matters because rows are reused, so an old preview would otherwise
        // stay visible.
        if(item.followMessage == null){
            vh.setText(R.id.pat_context_tv, "");
            return;
        }

        // A null msgType skips the labels, so the row shows msgText as it is.
        if(item.followMessage.msgType != null) {
            if (item.followMessage.msgType.equals("IMAGE")) { //图片
                vh.setText(R.id.pat_context_tv, "图片");
                /** 设置聊天内容 */
                return;
            }
            if (item.followMessage.msgType.equals("ARTICLE")) { //文章
                vh.setText(R.id.pat_context_tv, "文章");
                /** 设置聊天内容 */
                return;
            }
            if (item.followMessage.msgType.equals("CONSULTINFO")) { //咨询
                vh.setText(R.id.pat_context_tv, "咨询");
                /** 设置聊天内容 */
                return;
            }
            if (item.followMessage.msgType.equals("MODIFY_OPERATOR_DOC")) {// 修改申请
                vh.setText(R.id.pat_context_tv, "修改申请");
                /** 设置聊天内容 */
                return;
            }

        }
        // Reached for any other type, e.g. a type such as "TEXT" shows msgText.
        vh.setText(R.id.pat_context_tv, item.followMessage.msgText);
    }
}
