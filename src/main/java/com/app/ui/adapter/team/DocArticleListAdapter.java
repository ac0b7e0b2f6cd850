/*
 * Builds article rows for a list view and reuses inflated rows through a ViewHolder that
 * ButterKnife fills. The title and recommended marker come from docArticle. viewType decides the
 * byline: 0 shows the author avatar, then the author name and creation time. Any other value hides
 * the avatar and shows only the time. The read count ends each row.
 */
package com.app.ui.adapter.team;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.article.DocArticleVo;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

public class DocArticleListAdapter extends AbstractBaseAdapter<DocArticleVo>{

    /**
     * Fixed per adapter instance. Only the value 0 shows the author.
     */
    int viewType;

    public DocArticleListAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. Otherwise the holder stored
        // in the view's tag is reused.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myarticle_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        DocArticleVo item = items.get(position);
        holder.articleTitle.setText(item.docArticle.title);
        // Both branches below set the avatar visibility, because a recycled row may carry the
        // other state.
        holder.isRemmondIv.setVisibility(item.docArticle.isGrade? View.VISIBLE :View.GONE);
        String reverArg;
        if(viewType == 0){
            ImageLoadingUtile.loadCircleImage(parent.getContext(), item.sysDoc.docAvatar, R.drawable.default_head_doc, holder.artWriterIv);
            holder.artWriterIv.setVisibility(View.VISIBLE);
            reverArg = item.sysDoc.docName + "  " + DateUtile.formatDate(item.docArticle.createTime,DateUtile.ARTICLE_TIME_PATTERN);
        }else {
            holder.artWriterIv.setVisibility(View.GONE);
            reverArg = DateUtile.formatDate(item.docArticle.createTime,DateUtile.ARTICLE_TIME_PATTERN);
        }
        holder.artTimeNameTv.setText(reverArg);
        // readTimes is joined with the "阅读" label, so a count of 12 shows as "12阅读".
        holder.readNumTv.setText(item.docArticle.readTimes + "阅读");
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.article_title)
        TextView articleTitle;
        @BindView(R.id.is_remmond_iv)
        TextView isRemmondIv;
        @BindView(R.id.article_timeandname)
        TextView artTimeNameTv;
        @BindView(R.id.art_writer_iv)
        ImageView artWriterIv;
        @BindView(R.id.read_num_tv)
        TextView readNumTv;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
