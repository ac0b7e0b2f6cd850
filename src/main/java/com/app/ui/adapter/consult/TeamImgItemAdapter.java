/*
 * Shows SysAttachment images in a list backed by BaseQuickAdapter whose layout and data the caller
 * supplies; convert loads each attachment's url into the row's img_iv view.
 */
package com.app.ui.adapter.consult;

import android.widget.ImageView;

import com.app.net.res.doc.SysAttachment;
import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class TeamImgItemAdapter extends BaseQuickAdapter<SysAttachment> {
    public TeamImgItemAdapter(int layoutResId, List<SysAttachment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SysAttachment data) {
        ImageView imageView = holder.getView(R.id.img_iv);
        // mContext is the context BaseQuickAdapter keeps; default_image is the placeholder while
        // the url loads or if it fails.
        ImageLoadingUtile.loadImage(mContext,data.url, R.mipmap.default_image,imageView);

    }
}
