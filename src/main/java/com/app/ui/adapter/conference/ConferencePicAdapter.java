/*
 * Shows conference image attachments as thumbnails, with a default image as fallback, and opens a
 * full preview when one is tapped. Each tap collects every attachment URL in current order. It
 * then asks one lazily created ImageSelectManager, shared by all rows, to preview them starting at
 * the tapped index.
 */
package com.app.ui.adapter.conference;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.app.net.res.doc.SysAttachment;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.photo.ImageSelectManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class ConferencePicAdapter extends BaseQuickAdapter<SysAttachment> {

    private Activity activity;
    ImageSelectManager photoManager;

    public ConferencePicAdapter(Activity activity, List<SysAttachment> data) {
        super(R.layout.item_conference_pic, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SysAttachment item) {
        ImageView iv = helper.getView(R.id.pic_iv);

        ImageLoadingUtile.loadImage(mContext, item.getUrl(), R.mipmap.default_image, iv);

        // The position is taken when the row is bound and held by the listener, so the preview
        // opens at the index the row had at that time.
        iv.setOnClickListener(new MyOnclick(helper.getAdapterPosition()));
    }

    public class MyOnclick implements View.OnClickListener {

        private int position;

        public MyOnclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Built on the first tap only, from the activity given to the constructor, and reused
            // afterwards.
            if (photoManager == null) {
                photoManager = new ImageSelectManager(activity);
                DLog.logError("pppp", "bbbbb");
            }
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                list.add(getData().get(i).getUrl());
            }
            DLog.logError("pppp", "ddddd" + list+"sad    "+position);
            photoManager.previewPhotos( list, position);
        }
    }
}
