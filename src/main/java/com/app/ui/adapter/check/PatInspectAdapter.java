/*
 * Shows each outpatient inspection entry as a title and a date, both read from the item's nested
 * obj, which must be non-null for every item in the list.
 */
package com.app.ui.adapter.check;

import com.app.net.res.check.InspectOutpatientVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class PatInspectAdapter extends BaseQuickAdapter<InspectOutpatientVo> {

    public PatInspectAdapter(int layoutResId, List<InspectOutpatientVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectOutpatientVo item) {

        helper.setText(R.id.title_tv, item.obj.sheetName);
        helper.setText(R.id.date_tv, item.obj.sheetTime);
    }
}
