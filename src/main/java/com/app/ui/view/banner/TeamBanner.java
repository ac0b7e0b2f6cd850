/*
 * Shows teams as a carousel of inflated cards in a 170dp ViewPager fed by TeamBannerAdapter, with
 * dot indicators at the bottom centre. setData hands the teams to the adapter, rebuilds the dots
 * and starts a Handler that fires every 7 seconds. Unlike BannerRl, the timer never stops during a
 * touch: each tick reschedules itself first and moves on a page only while autoSlide is true,
 * which the touch listener clears on touch-down and sets again on release. The touch listener also
 * times each press, and tapping a card opens TeamCardActivity with that team.
 */
package com.app.ui.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.net.res.team.TeamInfoVo;
import com.app.ui.activity.team.TeamCardActivity;
import com.app.ui.view.ViewPagerScroller;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队轮播banner
 */
public class TeamBanner extends RelativeLayout {
    private List<TeamInfoVo> teamList;

    private ViewPager viewPager;
    private TeamBannerAdapter adapter;
    private int count;
    private List<ImageView> indicators = new ArrayList<>();
    private LinearLayout indicatorLayout;
    private SlideHandler slideHandler;
    private final int slideMessageId = 100;
    /**
     * Milliseconds between timer ticks.
     */
    private final int slideInterval = 7000;
    private ViewPagerScroller scroller;

    public TeamBanner(Context context) {
        super(context);
        initViews();
    }

    public TeamBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TeamBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        Context context = getContext();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        // 170dp in pixels, e.g. 340px at a density of 2.0.
        int h = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 170, d));
        viewPager = new ViewPager(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        viewPager.setLayoutParams(layoutParams);
        adapter = new TeamBannerAdapter(context);
        // Set before setAdapter, so the first pages the pager creates already have a listener to
        // report taps to.
        adapter.setListenr(new PageClickListenr());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PagerChange());
        addView(viewPager);
        scroller = new ViewPagerScroller(context);
        scroller.initViewPagerScroll(viewPager);
        viewPager.setOnTouchListener(new TouchListener());
        int l = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, d));
        indicatorLayout = new LinearLayout(context);
        LayoutParams p2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p2.addRule(ALIGN_PARENT_BOTTOM);
        p2.addRule(CENTER_HORIZONTAL);
        p2.bottomMargin = l;
        p2.leftMargin = l;
        p2.rightMargin = l;
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setLayoutParams(p2);

        addView(indicatorLayout);

    }

    public void setData(List<TeamInfoVo> teamList) {
        this.teamList = teamList;
        count = teamList.size();

        // Cancels any running countdown so repeated calls don't leave two self-rescheduling
        // messages.
        if (slideHandler != null) {
            slideHandler.removeMessages(slideMessageId);
        }

        adapter.setDate(this.teamList);


        refreshIndicators();
        // With no teams the timer is never started, which also keeps the % count in SlideHandler
        // away from a zero divisor.
        if (count == 0) {
            return;
        }

        if (slideHandler == null) {
            // Binds to the Looper of the thread that calls setData, normally the UI thread.
            slideHandler = new SlideHandler();
        }
        slideHandler.sendEmptyMessageDelayed(slideMessageId, slideInterval);
    }


    private void refreshIndicators() {
        Context context = getContext();
        int currentNum = viewPager.getCurrentItem();
        indicatorLayout.removeAllViews();
        indicators.clear();
        // One team or none shows no dots, and the indicators list stays empty.
        if (count < 2) {
            return;
        }

        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(context);
            indicator.setId(i);
            indicator.setScaleType(ImageView.ScaleType.FIT_XY);
            // 30x30 raw pixels, with 5px padding on each side, leave a 20px dot.
            indicator.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
            indicator.setPadding(5, 5, 5, 5);
            indicator.setImageResource(R.drawable.banner_circle_icon);
            indicatorLayout.addView(indicator);
            indicators.add(indicator);

            if (currentNum == i) {
                indicator.setSelected(true);
            }
        }
    }

    /**
     * Read by SlideHandler on each tick: while false, ticks are skipped but keep being
     * rescheduled.
     */
    boolean autoSlide = true;//是否要切换页面

    private long lastTouchTime;//按下时间
    private float touchDownX;//按下时的X坐标

    public void onTouchRelease(final long releaseTime) {

        // Example: a press at t=1000 released at t=1060 with no drag gives 60ms, so it counts as a
        // tap and only logs the current page; opening the team is done by the adapter's click
        // listener.
        if (releaseTime - lastTouchTime > 100) {//用时超过0.1秒算是滑动
            return;
        } else {
            DLog.logError("点击事件", "=========" + viewPager.getCurrentItem());

        }


    }


    class TouchListener implements OnTouchListener {


        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:


                    // Starts timing the press; MOVE and page scrolling may reset it to 0 so the
                    // release looks long.
                    lastTouchTime = System.currentTimeMillis();
                    touchDownX = motionEvent.getX();

                    if (slideHandler == null)
                        break;
                    // Pauses automatic paging only once the timer exists, and makes the user's own
                    // swipe scroll faster at 500ms.
                    autoSlide = false;
                    scroller.setScrollDuration(500);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag of 5px or more sets the press time to 0, so the elapsed time at
                    // release is far over 100ms and the press is not treated as a tap.
                    if (Math.abs(motionEvent.getX() - touchDownX) >= 5) {
                        lastTouchTime = 0;
                    }

                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:

                    onTouchRelease(System.currentTimeMillis());
                    // Below two teams, or before setData, autoSlide is left as it is.
                    if (slideHandler == null || count < 2)
                        break;
                    autoSlide = true;

                    break;

            }
            // Returns false so the ViewPager still receives and handles every touch.
            return false;
        }
    }

    class PagerChange implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Any page scrolling also clears the press time, so a press that moved the pager never
            // counts as a tap.
            lastTouchTime = 0;
        }

        @Override
        public void onPageSelected(int pos) {
            // Below two teams the indicators list is empty, so indexing it would fail.
            if (count < 2)
                return;
            for (int i = 0; i < count; i++) {
                if (i == pos)
                    indicators.get(i).setSelected(true);
                else
                    indicators.get(i).setSelected(false);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the tick when the view returns to a window, only if teams were loaded.
        if (slideHandler != null && count > 0) {
            slideHandler.removeMessages(slideMessageId);
            slideHandler.sendEmptyMessageDelayed(slideMessageId, slideInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking while off screen, since each tick schedules the next.
        if (slideHandler != null) {
            slideHandler.removeMessages(slideMessageId);
        }
        super.onDetachedFromWindow();
    }

    class SlideHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Rescheduled before the autoSlide check so the cycle survives touches; a tap only
            // skips the slides that fall while it is held.
            sendEmptyMessageDelayed(slideMessageId, slideInterval);
            if (!autoSlide)
                return;
            // Wraps from the last card to the first, e.g. 4 teams: current 3 gives (3+1)%4 = 0.
            int nextPosition = (viewPager.getCurrentItem() + 1) % count;
            scroller.setScrollDuration(2000);
            viewPager.setCurrentItem(nextPosition);
        }
    }


    class PageClickListenr implements TeamBannerAdapter.OnPageClickListenr {
        @Override
        public void onPageClick(int position) {
            // position follows teamList order, because the adapter built its pages from that same
            // list.
            ActivityUtile.startActivityWithSerializable(TeamCardActivity.class, teamList.get(position));
        }
    }
}
