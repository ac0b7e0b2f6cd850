/*
 * Binds a consultation row: its formatted creation time, "来自" plus the consult's name, the content
 * text, the doctor's avatar with a fixed default doctor placeholder, and a line joining hospital,
 * department and doctor names.
 */
package com.app.ui.adapter.pat;

import android.widget.ImageView;

import com.app.net.res.consult.ConsultInfoVo;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class PatConsultListAdapter extends BaseQuickAdapter<ConsultInfoVo> {
    public PatConsultListAdapter(int layoutResId, List<ConsultInfoVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultInfoVo item) {

        helper.setText(R.id.time_tv, DateUtile.formatDate(item.consult.createTime, DateUtile.FORMAT_CONSULT_TIME));
        helper.setText(R.id.from_tv, "来自"+item.consult.getName() );
        helper.setText(R.id.context_tv, item.consult.consultContent);
        ImageView head_iv = helper.getView(R.id.doc_head_iv);
        // The placeholder is always the doctor default image, not one chosen by sex.
        final int sexIcon = R.drawable.default_head_doc;
        ImageLoadingUtile.loadCircleImage(mContext,item.consult.docAvatar,sexIcon,head_iv);
        // The names are joined with two spaces, so "A", "B" and "C" give "A  B  C".
        helper.setText(R.id.doc_info_tv, item.consult.hosName+"  "+item.consult.deptName+"  "+item.consult.docName );
    }
}
