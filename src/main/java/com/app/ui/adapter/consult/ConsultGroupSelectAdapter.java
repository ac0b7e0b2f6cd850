/*
 * Shows each string of the given list as the text of one select_tv row; the list passed to the
 * constructor becomes the adapter's data.
 */
package com.app.ui.adapter.consult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class ConsultGroupSelectAdapter extends BaseQuickAdapter<String> {
    public ConsultGroupSelectAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.select_tv, item);
    }
}
