/*
 * Binds one promotion record per row of the item_promotion_record layout, copying the promoted
 * name, mobile and time into three text views from the record's getters; the adapter starts
 * without data, and callers supply it later.
 */
package com.app.ui.adapter.promotion;

import com.app.net.res.promotion.PromoteRecordVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

public class PromotionRecordAdapter extends BaseQuickAdapter<PromoteRecordVo> {


    public PromotionRecordAdapter() {
        super(R.layout.item_promotion_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromoteRecordVo item) {
        helper.setText(R.id.record_name_tv, item.getPromotedName());
        helper.setText(R.id.record_phone_tv, item.getPromotedMobile());
        helper.setText(R.id.record_time_tv, item.getTime());
    }
}
