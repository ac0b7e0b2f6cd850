/*
 * Binds income records to rows: an icon chosen from the record's consult type, the patient name, a
 * type name, the earning date and time, and the amount formatted with a leading plus sign.
 */
package com.app.ui.adapter.doc;

import android.text.TextUtils;

import com.app.net.res.cash.PayMakemoneyVo;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

public class MineIncomeAdapter extends BaseQuickAdapter<PayMakemoneyVo> {

    public MineIncomeAdapter() {
        super(R.layout.item_consumption_records_new, null);
    }



    @Override
    protected void convert(BaseViewHolder helper, PayMakemoneyVo it) {
        // The four known type strings each select their own icon; any other or null type falls
        // back to the image-and-text icon, the same one used for "DOCPIC".
        if ("VIDEO".equals(it.consultType)) {
            helper.setImageResource(R.id.consumption_record_iv,
                    R.mipmap.record_type_doc_vedio);
        } else if ("DOCVIDEO".equals(it.consultType)) {
            helper.setImageResource(R.id.consumption_record_iv,
                    R.mipmap.record_type_online_vedio);
        } else if ("DOCPIC".equals(it.consultType)) {
            helper.setImageResource(R.id.consumption_record_iv,
                    R.mipmap.record_type_imgtext);
        } else if ("TEAMPIC".equals(it.consultType)) {
            helper.setImageResource(R.id.consumption_record_iv,
                    R.mipmap.record_type_team);
        }else {
            helper.setImageResource(R.id.consumption_record_iv,
                    R.mipmap.record_type_imgtext);
        }

        // A missing patient name shows as empty text rather than "null".
        helper.setText(R.id.consumption_record_name_tv, TextUtils.isEmpty(it.patName) ? "" : it.patName);
        helper.setText(R.id.consumption_record_type_tv, it.getName());
        // The same timestamp is formatted twice, as date and as time, and joined with a space.
        helper.setText(R.id.consumption_record_time_tv,
                DateUtile.formatDate(it.makeTime, DateUtile.RECORD_DATE_FORMAT) +" "+DateUtile.formatDate(it.makeTime, DateUtile.RECORD_TIME_FORMAT));
        // The plus sign is always added, since every row here is an earning.
        helper.setText(R.id.consumption_record_money_tv, "+" + NumberUtile.formatAmount(it.makeFee));
    }
}
