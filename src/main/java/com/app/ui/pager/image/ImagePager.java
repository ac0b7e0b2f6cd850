package com.app.ui.pager.image;

import android.view.View;
import android.widget.ImageView;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.image.ImageLoadingUtile;

/**
 * One page of the image viewer: the image at url, scaled to fit the screen.
 */
public class ImagePager extends BaseViewPager {

    private String url;

    public ImagePager(BaseActivity activity, String url) {
        super(activity);
        this.url = url;
    }

    @Override
    protected View onViewCreated() {
        ImageView imageView = new ImageView(baseActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoadingUtile.loadImageOnly(baseActivity, url, imageView);
        return imageView;
    }
}
