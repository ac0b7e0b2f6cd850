/*
 * Shows plain strings in a list backed by BaseQuickAdapter that starts empty, writing each string
 * into the row's item_tv view.
 */
package com.app.ui.adapter.consult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

public class ReplyNumAdapter extends BaseQuickAdapter<String> {

    public ReplyNumAdapter(int layoutResId) {
        super(layoutResId, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, String num) {
        helper.setText(R.id.item_tv, num);
    }
}
