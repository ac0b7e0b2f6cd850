/*
 * Binds patient comments to rows: round avatar with a sex-based default icon, a masked patient
 * name, the module name, the comment time, the trimmed comment text and a star rating derived from
 * the score.
 */
package com.app.ui.adapter.doc;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.net.res.doc.SysDocVo;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

public class DocCommentAdapter extends BaseQuickAdapter<SysDocVo> {

    public DocCommentAdapter() {
        super(R.layout.doc_eva_item, new ArrayList<SysDocVo>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SysDocVo item) {
        ImageView img = helper.getView(R.id.eva_item_head_iv);
        ImageLoadingUtile.loadCircleImage(mContext, item.sysPat.patAvatar, item.sysPat.getSexIcon(), img);
        // Only the first character is kept and followed by two asterisks; an empty name would make
        // charAt throw.
        helper.setText(R.id.eva_pat_name_tv, item.sysPat.patName.charAt(0) + "**");
        helper.setText(R.id.eva_video_tv, TextUtils.isEmpty(item.sysComment.getMoudleName()) ? "" :
                item.sysComment.getMoudleName());
        helper.setText(R.id.access_time_tv, DateUtile.formatDate(item.sysComment.createTime, DateUtile.COMMENT_TIME_FORMAT));
        String contetnt = item.sysComment.content;

        TextView contetnttv = helper.getView(R.id.eva_item_content_tv);
        contetnttv.setText(TextUtils.isEmpty(contetnt) ? "" : contetnt.trim());
        // Empty or null content hides the text view so no blank line is left.
        contetnttv.setVisibility(TextUtils.isEmpty(contetnt) ? View.GONE : View.VISIBLE);
        RatingBar ratingBar = helper.getView(R.id.doc_eva_rb);
        // The score is treated as out of 10 and scaled to five stars, e.g. 8 gives (8/10)*5 = 4
        // stars; a null score shows zero stars.
        if(item.sysComment.score!=null)
           ratingBar.setRating((item.sysComment.score/10f)*5f);
        else{
            ratingBar.setRating(0f);
        }

    }
}
