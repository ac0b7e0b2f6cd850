/*
 * Binds article rows in one of three display modes fixed at construction, toggling the author
 * avatar, read count, recommendation badge and delete button per mode. The delete button reports
 * its row's article to an OndeleteListenr when one is set.
 */
package com.app.ui.adapter.doc;

import android.view.View;
import android.widget.ImageView;

import com.app.net.res.article.DocArticleVo;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

/**
 * 文章列表适配器
 */
public class DocArticleAdpter extends BaseQuickAdapter<DocArticleVo> {

    int tpye;

    /**
     * tpye :1 显示推荐标记和阅读数
     * tpye :2 显示删除按钮
     * tpye :3 不显示作者头像和姓名
     */
    public DocArticleAdpter(int layout, int tpye) {
        super(layout, new ArrayList<DocArticleVo>());
        this.tpye = tpye;
    }


    @Override
    protected void convert(BaseViewHolder helper, DocArticleVo item) {
        // The position is captured at bind time and later used by the delete listener to look the
        // article up again.
        int position = getViewHolderPosition(helper);
        helper.setText(R.id.article_title, item.docArticle.title);
        // Mode 3 shows only the formatted time; other modes prefix the author name and two spaces.
        helper.setText(R.id.article_timeandname, tpye == 3 ? DateUtile.formatDate(item.docArticle.createTime, DateUtile.ARTICLE_TIME_FORMAT) :
                item.sysDoc.docName + "  " + DateUtile.formatDate(item.docArticle.createTime, DateUtile.ARTICLE_TIME_FORMAT));
        ImageView writeView = helper.getView(R.id.art_writer_iv);
        writeView.setVisibility(tpye == 3 ? View.GONE : View.VISIBLE);
        // The avatar is still loaded in mode 3, even though the view is GONE.
        ImageLoadingUtile.loadCircleImage(mContext, item.sysDoc.docAvatar, R.drawable.default_head_doc, writeView);
        helper.setText(R.id.read_num_tv, item.docArticle.readTimes + "阅读");
        helper.setVisible(R.id.is_remmond_iv, tpye == 1);
        helper.setVisible(R.id.read_num_tv, tpye == 1);
        helper.setVisible(R.id.is_detele_tv, tpye == 2);
        // This refines the mode check above, so the recommendation badge follows isGrade in
        // mode 1 only.
        helper.setVisible(R.id.is_remmond_iv, tpye == 1 && item.docArticle.isGrade);
        // A new listener is attached on every bind, replacing the one from the row's earlier item.
        helper.getView(R.id.is_detele_tv).setOnClickListener(new OnViewClickListenr(position));
    }

    class OnViewClickListenr implements View.OnClickListener {
        public int position;

        public OnViewClickListenr(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.is_detele_tv) {
                // With no delete listener registered, taps on the delete button do nothing.
                if (ondeleteListenr != null) {
                    ondeleteListenr.onDelete(getItem(position));
                }
            }
        }
    }

    public OndeleteListenr ondeleteListenr;

    public void setOndeleteListenr(OndeleteListenr ondeleteListenr) {
        this.ondeleteListenr = ondeleteListenr;
    }

    public interface OndeleteListenr {
        void onDelete(DocArticleVo vo);
    }
}
