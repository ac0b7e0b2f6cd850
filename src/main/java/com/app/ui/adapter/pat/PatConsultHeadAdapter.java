/*
 * Loads each string item as an image address into the pci_iv view, with default_image as the
 * placeholder.
 */
package com.app.ui.adapter.pat;

import android.widget.ImageView;

import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class PatConsultHeadAdapter extends BaseQuickAdapter<String> {

    public PatConsultHeadAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image_iv = helper.getView(R.id.pci_iv);
        // The item string is passed straight to the loader, so it must be an address the loader
        // accepts.
        ImageLoadingUtile.loadImage(mContext,item,R.mipmap.default_image,image_iv);
    }
}
