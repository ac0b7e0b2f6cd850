/*
 * Lists hospitals by name only, one text view per row, starting from an empty list that callers
 * fill later.
 */
package com.app.ui.adapter.conference;

import com.app.net.res.hospital.SysHos;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

public class HosAdapter extends BaseQuickAdapter<SysHos> {
    public HosAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<SysHos>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SysHos item) {
        helper.setText(R.id.hos_tv, item.hosName);
    }
}
