/*
 * Turns a list of image URLs into ViewPager pages and reports taps on them. setImages wraps each
 * URL in an Image holder, and instantiateItem asks that holder for its lazily built ImageView,
 * adds it to the pager and hooks a tap on it to the registered listener with the page index. Each
 * page view is its own key object, and getItemPosition marks every page as gone, so a new URL list
 * rebuilds all pages.
 */
package com.app.ui.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.utiles.image.ImageLoadingUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * banner适配
 */
public class BannerAdapter extends PagerAdapter {

    /**
     * One holder per URL, kept in list order, so index i here is page i.
     */
    private List<Image> imageViews=new ArrayList<>();
    private Context context;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    public void setImages(List<String> imagesUrls) {
        // The old holders and their cached views are dropped here, so no view from the previous
        // list can be reused.
        imageViews.clear();
        for (int i=0;i<imagesUrls.size();i++){
            Image image=new Image(imagesUrls.get(i),i);
            imageViews.add(image);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The holder caches its view, so re-instantiating a position after destroyItem reuses the
        // same ImageView without loading the image again.
        View view = imageViews.get(position).getView();
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listenr!=null){
                    // position is captured when the page is created; BannerRl uses it as an index
                    // into its ad list.
                    listenr.onPageClick(position);
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);

    }

    public void setListenr(OnPageClickListenr listenr) {
        this.listenr = listenr;
    }

    private OnPageClickListenr listenr;


    /**
     * 点击广告
     */
    interface OnPageClickListenr{
        void onPageClick(int position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, even when the
        // page count is unchanged.
        return POSITION_NONE;
    }

    public class Image {
        private int position;
        public String url;
        private ImageView imageView;


        public Image(String url,int index) {
            this.url= url;
            this.position=index;
        }

        public View getView() {
            if(imageView!=null){
                return imageView;
            }
            // Built on first request only; the bannerplace placeholder shows until loadImage fills
            // the view, and FIT_XY stretches the image to the view's bounds.
            imageView = new ImageView(context);
            imageView.setId(position);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewPager.LayoutParams params=new ViewPager.LayoutParams();
            params.width=400;
            params.height=400;
            imageView.setLayoutParams(params);
            ImageLoadingUtile.loadImage(context,url,R.mipmap.bannerplace,imageView);
            return imageView;
        }
    }


}
