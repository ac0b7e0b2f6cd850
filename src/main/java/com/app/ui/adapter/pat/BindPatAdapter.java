/*
 * Binds each SysCommonPat to a connect_compat_item row, starting from an empty list that is filled
 * later. Each row shows the name, gender and age, and a colored medical record number, and shows
 * the tag view only when selfCompat is true.
 */
package com.app.ui.adapter.pat;

import android.widget.TextView;

import com.app.net.res.pat.SysCommonPat;
import com.app.utiles.other.StringUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

/**
 * 患者列表
 */

public class BindPatAdapter extends BaseQuickAdapter<SysCommonPat> {

    public BindPatAdapter() {
        super(R.layout.connect_compat_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, SysCommonPat item) {
        holder.setText(R.id.pat_name_tv, item.compatName);
        holder.setText(R.id.pat_name_and_age_tv, item.getCompatGender() + "    " + item.compatAge + "岁");
        TextView medicalNoTv = holder.getView(R.id.pat_medicalno_tv);
        // The two arrays pair by index, so the label takes the first color and the record number
        // the second.
        medicalNoTv.setText(StringUtile.buildColoredText(new String[]{"#999999", "#1A96D5"}, new String[]{"病案号:", item.compatMedicalRecord}));
        holder.setVisible(R.id.comment_tag_tv, item.selfCompat);
    }


}
