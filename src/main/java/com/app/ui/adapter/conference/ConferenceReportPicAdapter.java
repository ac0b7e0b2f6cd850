/*
 * Shows report image attachments as thumbnails. It acts as its own item click listener and, on a
 * tap, opens a preview of every attachment starting at the tapped one.
 */
package com.app.ui.adapter.conference;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.app.net.res.doc.SysAttachment;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.photo.ImageSelectManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class ConferenceReportPicAdapter extends BaseQuickAdapter<SysAttachment> implements BaseQuickAdapter.OnRecyclerViewItemClickListener {

    private Activity activity;

    ImageSelectManager photoManager;

    public ConferenceReportPicAdapter(Activity activity, List<SysAttachment> data) {
        super(R.layout.item_conference_pic, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SysAttachment item) {

        ImageView iv = helper.getView(R.id.pic_iv);
        ImageLoadingUtile.loadImage(mContext, item.getUrl(), R.mipmap.default_image, iv);
        // Registers this adapter as the item click listener, so onItemClick below receives taps
        // along with the row position.
        setOnRecyclerViewItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {

        // The preview manager is built on the first click and reused. The URL list is rebuilt from
        // getData() on every click, so it matches the rows held now.
        if (photoManager == null) {
            photoManager = new ImageSelectManager(activity);
        }

        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < getData().size(); i++) {
            list.add(getData().get(i).getUrl());
        }
        photoManager.previewPhotos(list, position);

    }


}
