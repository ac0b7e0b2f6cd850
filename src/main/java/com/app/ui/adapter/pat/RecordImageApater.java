/*
 * Shows one SysAttachment image per row. The caller supplies the layout and the list; convert
 * finds the image_item view and passes the attachment's image to ImageLoadingUtile, together with
 * the default_image mipmap resource.
 */
package com.app.ui.adapter.pat;

import android.widget.ImageView;

import com.app.net.res.doc.SysAttachment;
import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class RecordImageApater extends BaseQuickAdapter<SysAttachment> {

    public RecordImageApater(int layoutResId, List<SysAttachment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SysAttachment item) {
        ImageView imageView = holder.getView(R.id.image_item);
        ImageLoadingUtile.loadImage(mContext, item.getImage(), R.mipmap.default_image,
                imageView);
    }
}
