/*
 * Binds article titles and read counts into a caller-supplied layout and styles each row's divider
 * by its position in the data.
 */
package com.app.ui.adapter.doc;

import android.graphics.Color;
import android.view.View;

import com.app.net.res.article.DocArticleVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class CardArticleAdapter extends BaseQuickAdapter<DocArticleVo> {

    public CardArticleAdapter(int layoutResId, List<DocArticleVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocArticleVo item) {
        helper.setText(R.id.article_title_tv,item.docArticle.title);
        helper.setText(R.id.read_times_tv,"阅读量 "+item.docArticle.readTimes);
        int position = getViewHolderPosition(helper);

        View view = helper.getView(R.id.line);
        // Only the last row gets a solid divider colour; every other row uses the dashed drawable.
        if (position == getData().size()-1) {
            view.setBackgroundColor(Color.parseColor("#e5e5e5"));
        }else {
            view.setBackgroundResource(R.drawable.dashline);
        }
    }
}
