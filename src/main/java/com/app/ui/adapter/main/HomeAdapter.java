package com.app.ui.adapter.main;

import android.text.TextUtils;
import android.widget.ImageView;

import com.app.net.res.other.SysMessagebox;
import com.app.ui.getui.PushVo;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.Json;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

/**
 * Rows for push messages. Time, title and body are always set; the avatar and unread mark are set
 * only when messageJson parses to a PushVo.
 */
public class HomeAdapter extends BaseQuickAdapter<SysMessagebox> {

    public HomeAdapter() {
        super(R.layout.home_item, new ArrayList<SysMessagebox>());
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SysMessagebox item) {
        viewHolder.setText(R.id.msg_time_tv, DateUtile.formatMsgTime(item.createTime));
        viewHolder.setText(R.id.home_type_tv, item.messageTitle);
        // A null body shows as empty text, and surrounding whitespace is trimmed.
        String msg = item.messageBody == null ? "" : item.messageBody.trim();
        viewHolder.setText(R.id.home_content_tv, msg);
        PushVo vo = Json.fromJson(item.messageJson, PushVo.class);
        // Without a parsed PushVo, the avatar and unread mark are not updated for this row.
        if(vo == null) return ;
        String pat_icon = vo.patAvatar;
        String content_type = vo.consultType;
        if (TextUtils.isEmpty(content_type)) {

        }

        ImageView home_head_iv = viewHolder.getView(R.id.home_head_iv);
        ImageLoadingUtile.loadCircleImage(mContext, pat_icon, R.mipmap.default_head_pat_man, home_head_iv);
        viewHolder.setVisible(R.id.no_read_msg_tv, !item.isread);
    }

    /**
     * Maps a consult type to an icon. Unknown types get the default doctor head, and VIDEO and
     * DOCVIDEO share one icon. A null type throws, since a String switch calls hashCode.
     */
    public int pickImager(String type) {
        int iconRes = R.mipmap.default_head_doc;
        switch (type) {
            case "PIC":
                iconRes = R.drawable.pic;
                break;
            case "VIDEO":
                iconRes = R.drawable.video;
                break;
            case "DOCPIC":
                iconRes = R.drawable.docpic;
                break;
            case "DOCVIDEO":
                iconRes = R.drawable.video;
                break;
            case "CHAT":
                iconRes = R.drawable.doc_green;
                break;
        }
        return iconRes;
    }
}
