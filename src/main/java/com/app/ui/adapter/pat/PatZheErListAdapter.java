/*
 * Binds each ZheErBean to a pat_key_item row, showing the name, gender and age, ID number and a
 * record number after the "病案号:" label. The adapter starts with an empty list, and setNewData
 * turns a null list into an empty one before passing it on.
 */
package com.app.ui.adapter.pat;

import com.app.net.res.pat.ZheErBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class PatZheErListAdapter extends BaseQuickAdapter<ZheErBean> {

    public PatZheErListAdapter() {
        super(R.layout.pat_key_item, new ArrayList<ZheErBean>());
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ZheErBean item) {
        holder.setText(R.id.pat_name_tv, item.yhxm);
        holder.setText(R.id.pat_sex_age_tv, item.getGender() + "  " + item.getAge() + "岁");
        holder.setText(R.id.pat_card_no_tv, item.zjhm);
        holder.setText(R.id.pat_card_tv, "病案号:" + item.bind);
    }

    @Override
    public void setNewData(List<ZheErBean> data) {
        // A null list from the caller becomes an empty list, so the base adapter always holds a
        // non-null list.
        if (data == null) {
            data = new ArrayList<ZheErBean>();
        }
        super.setNewData(data);
    }

}
