/*
 * Shows SysDictionary entries in a list backed by BaseQuickAdapter that starts empty; convert
 * writes each entry's dicValue into the row's item_tv view.
 */
package com.app.ui.adapter.consult;

import com.app.net.res.cash.SysDictionary;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

public class ReFuseConsultAdapter extends BaseQuickAdapter<SysDictionary> {

    public ReFuseConsultAdapter(int layoutResId) {
        super(layoutResId, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, SysDictionary item) {
        helper.setText(R.id.item_tv, item.dicValue);
    }
}
