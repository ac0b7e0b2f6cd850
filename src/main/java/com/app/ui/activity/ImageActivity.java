/*
 * Shows a swipeable set of images passed in through the "bean" extra, with a row of dot indicators
 * and a bar action that saves the current image. getPager builds the pages and dots in one loop,
 * so ivs lines up with the pages by index. The page listener recolours the dots, and option
 * downloads the current URL on a shared thread pool.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.thread.NetSourceThreadPool;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.bean.ImageSeeBean;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.image.ImagePager;
import com.app.ui.task.DownLoadTask;
import com.app.utiles.other.SDFileHelper;
import com.app.utiles.other.ToastUtile;

import java.util.ArrayList;

public class ImageActivity extends NormalActionBar {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.circle_ll)
    LinearLayout circleLl;
    private ViewPagerAdapter adapter;
    private SDFileHelper sdFileHelper;
    /**
     * Holds one dot per page, in page order. The page listener reads them by index.
     */
    private ArrayList<ImageView> ivs = new ArrayList<>();
    private ImageSeeBean imageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        imageBean = (ImageSeeBean) getObjectExtra("bean");

        setBarColor();
        setBarBack();
        setBarTvText(2, "保存");
        // Runs after ButterKnife.bind because getPager adds dots to the bound circleLl.
        adapter = new ViewPagerAdapter(getPager(imageBean.images, imageBean.position));
        vp.setAdapter(adapter);
        vp.setCurrentItem(imageBean.position);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repaints every dot on each selection: green at the selected index, gray
                // everywhere else.
                for (int i = 0; i < ivs.size(); i++) {
                    int resId = R.drawable.gray_circle_bg;
                    if (i == position) {
                        resId = R.drawable.green_circle_bg;
                    }
                    ivs.get(i).setImageResource(resId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void option() {
        // Saves the image on screen. The file name is the current time in milliseconds plus a
        // fixed suffix, so saves made in different milliseconds get different names.
        int cur = vp.getCurrentItem();
        String url = imageBean.images.get(cur);
        NetSourceThreadPool.getInstance().execute(new DownLoadTask(this, url, System.currentTimeMillis() + "zheerdoc.jpg"));
        ToastUtile.showToast("保存成功");
    }

    /**
     * Adds one ImagePager and one 40x40 dot per URL. Each dot has a left margin of 15, and the
     * last also has a right margin of 15. The dot at position starts green. With a single image,
     * the dot row is hidden.
     */
    private ArrayList<BaseViewPager> getPager(ArrayList<String> images, int position) {
        ArrayList<BaseViewPager> baseViewPagers = new ArrayList<>();
        int size = images.size();
        for (int i = 0; i < size; i++) {
            baseViewPagers.add(new ImagePager(this, images.get(i)));
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(40, 40);
            if (i == (size - 1)) {
                layoutParams.leftMargin = 15;
                layoutParams.rightMargin = 15;
            } else {
                layoutParams.leftMargin = 15;
            }
            iv.setLayoutParams(layoutParams);
            if (i == position) {
                iv.setImageResource(R.drawable.green_circle_bg);
            } else {
                iv.setImageResource(R.drawable.gray_circle_bg);
            }
            ivs.add(iv);
            circleLl.addView(iv);
        }
        if (baseViewPagers.size() == 1) {
            circleLl.setVisibility(View.GONE);
        }
        return baseViewPagers;
    }
}
