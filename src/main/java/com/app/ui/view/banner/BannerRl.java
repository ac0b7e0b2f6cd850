/*
 * Builds a self-contained ad banner: a placeholder image underneath, a 150dp ViewPager fed by
 * BannerAdapter, and a row of dot indicators pinned to the bottom centre. setData loads the ads,
 * rebuilds the dots and arms a Handler that advances one page every 5 seconds with a slow 2-second
 * scroll. Touches pause the timer, and they also switch off an optional SwipeRefreshLayout so
 * horizontal drags aren't taken as pull-to-refresh. count, the dot list and the single pending
 * slide message are shared by setData, the touch and page listeners, the window attach hooks and
 * the handler. Tapping an ad whose clickType is "url" opens WebActivity with clickVal.
 */
package com.app.ui.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.net.res.other.SysAdSetting;
import com.app.ui.activity.webview.WebActivity;
import com.app.ui.view.ViewPagerScroller;
import com.app.utiles.other.ActivityUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  Banner组件
 */
public  class BannerRl extends RelativeLayout implements BannerAdapter.OnPageClickListenr {

    private ViewPager viewPager;

    private BannerAdapter adapter;
    /**
     * Ad count from the last non-null setData; it gates the timer and the dots.
     */
    private  int count;

    private List<ImageView> indicators=new ArrayList<>();

    private LinearLayout indicatorLayout;

    private SlideHandler slideHandler;
    private SwipeRefreshLayout swipeRefreshLayout;


    /**
     * what identifies the one pending slide message, so removeMessages can cancel it before a new
     * one is queued.
     */
    private final int slideMessageId=100;
    /**
     * Milliseconds between automatic page changes.
     */
    private  final  int slideInterval =5000;
    private ViewPagerScroller scroller;
    private List<SysAdSetting> adSettings;

    public BannerRl(Context context) {
        super(context);
        initViews();
    }

    public BannerRl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BannerRl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews(){
        // Added first, so it sits behind the pager and shows when setData(null) hides the pager.
        ImageView default_iv=new ImageView(getContext());
        LayoutParams p0=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        default_iv.setImageDrawable(getResources().getDrawable(R.mipmap.team_default_ic));
        addView(default_iv,p0);


        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        Context context=getContext();
        // 150dp in pixels, e.g. 300px at a density of 2.0.
        int h=(int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, d));

        viewPager=new ViewPager(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        viewPager.setLayoutParams(layoutParams);
        adapter = new BannerAdapter(context);
        viewPager.setAdapter(adapter);
        adapter.setListenr(this);
        viewPager.addOnPageChangeListener(new PagerChange());
        addView(viewPager);


                // The custom scroller lets the slide duration change: 500ms for user drags, 2000ms
                // for timed slides.
                scroller= new ViewPagerScroller(context);
        scroller.initViewPagerScroll(viewPager);
        viewPager.setOnTouchListener(new TouchListener());


        int l=(int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, d));

        // Added after the pager, so the dots draw on top of the images, 16dp from the bottom.
        indicatorLayout=new LinearLayout(context);
        LayoutParams p2=new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        p2.addRule(ALIGN_PARENT_BOTTOM);
        p2.addRule(CENTER_HORIZONTAL);
        p2.bottomMargin=l;
        p2.leftMargin=l;
        p2.rightMargin=l;
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setLayoutParams(p2);

        addView(indicatorLayout);

    }

    public void shrinkHeight() {

        // 140dp in pixels; the same value goes on this layout and on the pager so both shrink
        // together.
        int hh = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, getContext().getResources().getDisplayMetrics()));

        LayoutParams p0 = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,hh);

        setLayoutParams(p0);
        viewPager.getLayoutParams().height = hh;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the countdown after the view returns to a window, but only once data has been
        // set and is not empty.
        if(slideHandler!=null&&count>0){
            slideHandler.removeMessages(slideMessageId);
            slideHandler.sendEmptyMessageDelayed(slideMessageId, slideInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending slide so the handler stops paging a view that is not on screen.
        if(slideHandler!=null){
            slideHandler.removeMessages(slideMessageId);
        }
        super.onDetachedFromWindow();
    }

    public void growHeight() {
        int hh = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getContext().getResources().getDisplayMetrics()));

        // AbsListView.LayoutParams, the type a list view requires for its direct children; 160dp
        // goes on the pager too.
        AbsListView.LayoutParams p0 = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                hh);
        setLayoutParams(p0);
        viewPager.getLayoutParams().height = hh;

    }

    public void setData(List<SysAdSetting> adInfo){
        // With no data both the pager and the dots are hidden, which leaves the placeholder image
        // showing, and count and the timer keep their old state.
        if(adInfo==null){
            indicatorLayout.setVisibility(GONE);
            viewPager.setVisibility(GONE);
            return;
        }else{
            indicatorLayout.setVisibility(VISIBLE);
            viewPager.setVisibility(VISIBLE);

        }

        adSettings=adInfo;
        count=adInfo.size();
        // Any earlier countdown is cancelled so that repeated setData calls never queue two slide
        // messages.
        if(slideHandler!=null){
            slideHandler.removeMessages(slideMessageId);
        }
        List<String> imageUrls=new ArrayList<>();

        for (int i=0;i<count;i++){
            imageUrls.add(adSettings.get(i).adImgUrl);
        }
        adapter.setImages(imageUrls);
        refreshIndicators();
        // An empty list shows no pages and no dots, and starts no timer.
        if(count==0){
            return;
        }


        if(slideHandler==null){
            // Created on the calling thread, so it binds to that thread's Looper and the slide
            // runs there; setData must therefore run on a thread with a Looper, normally the UI
            // thread.
            slideHandler=new SlideHandler();
        }

        slideHandler.sendEmptyMessageDelayed(slideMessageId, slideInterval);

    }


    private void refreshIndicators() {
        Context context=getContext();
        // Read before the rebuild so the dot for the page on screen starts selected.
        int currentNum=viewPager.getCurrentItem();
        indicatorLayout.removeAllViews();
        indicators.clear();
        // One ad or none needs no dots, and the list stays empty; the page listener relies on this
        // via its own count check.
        if(count<2){
            return;
        }

        for (int i=0;i<count;i++){
            ImageView indicator=new ImageView(context);
            indicator.setId(i);
            indicator.setScaleType(ImageView.ScaleType.FIT_XY);
            // 24x24 raw pixels (not dp), with 5px padding on each side, leave a 14px dot.
            indicator.setLayoutParams(new LinearLayout.LayoutParams(24,24));
            indicator.setPadding(5, 5,5, 5);
            indicator.setImageResource(R.drawable.banner_circle_icon);
            indicatorLayout.addView(indicator);
            indicators.add(indicator);

            if(currentNum==i){
                indicator.setSelected(true);
            }
        }
    }


    /**
     * 和SwipeRefreshLayout解决滚动冲突
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout){
        this.swipeRefreshLayout=swipeRefreshLayout;
    }

    @Override
    public void onPageClick(int position) {
        // position comes from BannerAdapter in the same order as adSettings, so it picks the ad
        // that was tapped.
        SysAdSetting sysAdSetting=adSettings.get(position);
        if(sysAdSetting.clickType.equalsIgnoreCase("url")){
            ActivityUtile.startActivity(WebActivity.class,sysAdSetting.clickVal);
        }
    }



    class TouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Returns false in every case, so the ViewPager still gets and handles each touch.
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Disabling the refresh layout on touch-down stops it from taking a horizontal
                    // swipe as a pull.
                    if(swipeRefreshLayout!=null)
                        swipeRefreshLayout.setEnabled(false);
                    if(slideHandler!=null){
                        // User drags scroll in 500ms, and the timer is cancelled so a timed slide
                        // can't jump the page in the middle of a drag.
                        scroller.setScrollDuration(500);
                        slideHandler.removeMessages(slideMessageId);
                    }
                    break;
                case  MotionEvent.ACTION_CANCEL:
                case  MotionEvent.ACTION_UP:
                    if(swipeRefreshLayout!=null)
                        swipeRefreshLayout.setEnabled(true);
                    // After a touch ends, the timer restarts only with at least two ads, and the
                    // next slide comes a full 5 seconds later.
                    if(slideHandler==null||count<2)
                        break;
                    slideHandler.sendEmptyMessageDelayed(slideMessageId, slideInterval);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(swipeRefreshLayout!=null)
                    swipeRefreshLayout.setEnabled(false);
                    if(slideHandler==null)
                        break;
                    // Cancelled on each move as well, since a touch can begin without a prior
                    // ACTION_DOWN here.
                    slideHandler.removeMessages(slideMessageId);
                    break;
            }
            return false;
        }
    }

    class PagerChange implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        @Override
        public void onPageSelected(int pos) {
            // Below two ads the indicators list is empty, so indexing it would fail.
            if(count<2)
                return;
            for (int i=0;i<count;i++){
                if (i==pos)
                    indicators.get(i).setSelected(true);
                else
                    indicators.get(i).setSelected(false);
            }
        }
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    class SlideHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Wraps to the first page after the last, e.g. 3 ads: current 2 gives (2+1)%3 = 0;
            // with one ad it stays on 0.
            int nextPosition=(viewPager.getCurrentItem()+1)%adSettings.size();
            scroller.setScrollDuration(2000);
            viewPager.setCurrentItem(nextPosition);
            // Clears any duplicate before queueing the next message, so only one slide is pending
            // and the timer keeps itself going.
            removeMessages(slideMessageId);
            sendEmptyMessageDelayed(slideMessageId, slideInterval);
        }
    }

}
