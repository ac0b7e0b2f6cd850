/*
 * Binds each article to a row showing its title, a badge when isGrade is set, the author's round
 * avatar (with a default head as fallback), the author name and creation time, and the read count.
 */
package com.app.ui.adapter.doc;

import android.widget.ImageView;

import com.app.net.res.article.DocArticleVo;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

public class ArtRvAdapter extends BaseQuickAdapter<DocArticleVo> {


    public ArtRvAdapter() {
        super(R.layout.myarticle_item,new ArrayList<DocArticleVo>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DocArticleVo item) {
        helper.setText(R.id.article_title, item.docArticle.title);
        helper.setVisible(R.id.is_remmond_iv, item.docArticle.isGrade);
        ImageView writeView = helper.getView(R.id.art_writer_iv);
        ImageLoadingUtile.loadCircleImage(mContext, item.sysDoc.docAvatar, R.drawable.default_head_doc, writeView);
        helper.setVisible(R.id.art_writer_iv, true);
        // Name and formatted time are joined by two spaces in a single text view.
        helper.setText(R.id.article_timeandname,
                item.sysDoc.docName + "  " + DateUtile.formatDate(item.docArticle.createTime, DateUtile.ARTICLE_TIME_FORMAT));
        helper.setText(R.id.read_num_tv, item.docArticle.readTimes + "阅读");
    }
}
