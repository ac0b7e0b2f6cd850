/*
 * Shows patient lookup results as rows of name, gender with age, id card number and a 病案号 medical
 * record number.
 */
package com.app.ui.adapter.pat;

import com.app.net.res.check.BookEmrPatient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class PatKeyListAdapter extends BaseQuickAdapter<BookEmrPatient> {

    public PatKeyListAdapter() {
        super(R.layout.pat_key_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, BookEmrPatient item) {
        holder.setText(R.id.pat_name_tv, item.name);
        holder.setText(R.id.pat_sex_age_tv, item.getGender() + "  " + item.age + "岁");
        holder.setText(R.id.pat_card_no_tv, item.getIdCardNo());
        holder.setText(R.id.pat_card_tv, "病案号:" + item.getPatientNo());
    }


    @Override
    public void setNewData(List<BookEmrPatient> data) {
        // A null list becomes an empty one, so the adapter always holds a list to bind from.
        super.setNewData(data != null ? data : new ArrayList());
    }
}
