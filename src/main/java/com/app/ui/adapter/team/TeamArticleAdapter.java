/*
 * Renders team articles with a recommended marker, title, byline and read count. Tapping a row
 * opens ArtDetailActivity for that article. type 1 shows the author's avatar and name before the
 * time, and any other type shows only the time.
 */
package com.app.ui.adapter.team;

import android.view.View;
import android.widget.ImageView;

import com.app.net.res.article.DocArticle;
import com.app.ui.activity.article.ArtDetailActivity;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

public class TeamArticleAdapter extends BaseQuickAdapter<DocArticle> {

    /**
     * Set once in the constructor. Only the value 1 switches on the author byline.
     */
    private int type;
    public TeamArticleAdapter(int layout, int type) {
        super(layout, new ArrayList<>());
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DocArticle item) {
        helper.setVisible(R.id.is_remmond_iv, item.isGrade);
        helper.setText(R.id.article_title, item.title);
        ImageView imageIv = helper.getView(R.id.art_writer_iv);
        if(type == 1){
            ImageLoadingUtile.loadCircleImage(mContext, item.docAvatar, R.drawable.default_head_doc, imageIv);
            helper.setText(R.id.article_timeandname, item.docName + "  " +  DateUtile.formatDate(item.createTime, DateUtile.ARTICLE_TIME_PATTERN) );
            imageIv.setVisibility(View.VISIBLE);
        }else{
            // The avatar is loaded even though this branch hides it, so both branches leave the
            // image view in a known state.
            ImageLoadingUtile.loadCircleImage(mContext, item.docAvatar, R.drawable.default_head_doc, imageIv);
            helper.setText(R.id.article_timeandname, DateUtile.formatDate(item.createTime, DateUtile.ARTICLE_TIME_PATTERN) );
            imageIv.setVisibility(View.GONE);
        }
        helper.setText(R.id.read_num_tv, item.readTimes + "阅读");
        // The divider shows on every row except the last. With three items, positions 0 and 1 show
        // it and position 2 hides it.
        helper.setVisible(R.id.line, getViewHolderPosition(helper) < getData().size() - 1);
        // A new listener is attached on each bind and captures the item bound now. A recycled row
        // therefore opens its current article.
        helper.getConvertView().setOnClickListener(new OnItemClickListener(item));
    }

    class OnItemClickListener implements View.OnClickListener{
        public DocArticle article;
        public OnItemClickListener(DocArticle article) {
            this.article = article;
        }

        @Override
        public void onClick(View v) {
            // Only the article's id is passed to the detail screen.
            ActivityUtile.startActivity(ArtDetailActivity.class, article.articleId);
        }
    }
}
