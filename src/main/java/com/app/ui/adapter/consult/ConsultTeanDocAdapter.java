/*
 * Shows team doctors as avatar and name items, reduced to the first four when there are more, and
 * opens a doctor card on click. setNewData keeps the full list in data only when it has more than
 * four entries. setShowData then switches between that full list (type 1) and its first four (type
 * 2).
 */
package com.app.ui.adapter.consult;

import android.view.View;
import android.widget.ImageView;

import com.app.net.res.account.SysDoc;
import com.app.net.res.team.TeamMemberVo;
import com.app.ui.activity.account.DocCardActivity;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class ConsultTeanDocAdapter extends BaseQuickAdapter<TeamMemberVo> {

    private List<TeamMemberVo> data = new ArrayList<>();

    public ConsultTeanDocAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    /**
     * Lists longer than four are kept whole in data, and only the first four are shown. Shorter
     * lists leave data empty.
     */
    @Override
    public void setNewData(List<TeamMemberVo> data) {
        this.data = new ArrayList<>();
        if (data != null && data.size() != 0) {
            if (data.size() > 4) {
                // The caller's list itself is kept, and the adapter is given a view of its first
                // four items.
                this.data = data;
                data = data.subList(0, 4);
            }
        }
        super.setNewData(data);
    }

    /**
     * Returns at once when data is empty, as with any list of four or fewer members; types other
     * than 1 and 2 only redraw.
     */
    public void setShowData(int type) {
        if (data == null || data.size() == 0) return;//之前未有数据，不处理
        if (type == 1) super.setNewData(data);
        if (type == 2) super.setNewData(data.subList(0, 4));
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamMemberVo bean) {
        ImageView imageIv = holder.getView(R.id.doc_image_iv);
        ImageLoadingUtile.loadCircleImage(mContext, bean.docAvatar, R.mipmap.default_head_pat_man, imageIv);
        holder.setText(R.id.doc_name_tv, bean.docName);
        // The click handler uses this adapter position directly as the data index.
        holder.getConvertView().setOnClickListener(new MyOnClick(holder.getAdapterPosition()));
    }

    class MyOnClick implements View.OnClickListener {
        private int position;

        public MyOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            TeamMemberVo bean = getData().get(position);
            // The card screen gets a SysDoc carrying only the docId.
            SysDoc doc = new SysDoc();
            doc.docId = bean.docId;
            ActivityUtile.startActivityWithSerializable(DocCardActivity.class, doc);
        }
    }
}
