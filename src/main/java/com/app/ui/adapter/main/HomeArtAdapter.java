/*
 * Shows doctor articles as home list rows with a title, a round avatar that falls back to a
 * default head, author name and date, a read count, and a recommendation mark. Each bind attaches
 * a click listener that opens the article detail screen with that article's id.
 */
package com.app.ui.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.article.DocArticleVo;
import com.app.ui.activity.article.ArtDetailActivity;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.StringUtile;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

public class HomeArtAdapter extends BaseQuickAdapter<DocArticleVo> {
    public HomeArtAdapter() {
        super(R.layout.home_art_item, new ArrayList<DocArticleVo>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DocArticleVo item) {
        // The position is read at bind time and stored in the click listener, which uses it later
        // to look up the item.
        int position = getViewHolderPosition(helper);
        helper.setText(R.id.art_title_tv, item.docArticle.title);
        ImageView imageView = helper.getView(R.id.art_avter_iv);
        ImageLoadingUtile.loadCircleImage(mContext, item.docArticle.docAvatar,
                R.drawable.default_head_doc, imageView);
        // Name and date are joined by four spaces into one line of text.
        String docInfo = item.docArticle.docName
                + "    " + DateUtile.formatDate(item.docArticle.createTime, DateUtile.ARTICLE_DATE_FORMAT);
        helper.setText(R.id.doc_name_time_tv, docInfo);
        TextView read_num_tv = helper.getView(R.id.read_num_tv);
        String readNumString = item.docArticle.readTimes + "";
        // The colors and texts pair up by array order, so the number is drawn in #F72235 and the
        // word 阅读 in #77808A.
        read_num_tv.setText(StringUtile.colorTexts(new String[]{"#F72235", "#77808A"},
                new String[]{readNumString, "阅读"}));
        // isGrade alone decides whether the recommended icon is visible.
        helper.setVisible(R.id.is_remmond_iv, item.docArticle.isGrade);
        //子项布局点击事件
        helper.getConvertView().setOnClickListener(new HomeArtAdapter.OnClick(position));
    }

    class OnClick implements View.OnClickListener {
        int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Reads the item at the stored position when the click happens and passes its
            // articleId to the detail activity.
            ActivityUtile.startActivity(ArtDetailActivity.class,
                    getItem(position).docArticle.articleId);
        }
    }
}
