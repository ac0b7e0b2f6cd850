package com.app.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.app.utiles.other.DLog;

import java.lang.reflect.Field;

/**
 * Scroller that gives a ViewPager's page changes a fixed duration. initViewPagerScroll installs it
 * in place of the pager's own scroller.
 */
public class ViewPagerScroller extends Scroller {

    private int scrollDuration = 800;

    public ViewPagerScroller(Context context) {
        super(context, new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // Decelerating curve, like the ViewPager's own.
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        });
    }

    /**
     * Duration in ms of every page scroll that follows.
     */
    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    /**
     * Replaces the pager's private mScroller with this one.
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            DLog.logError("ViewPagerScroller", "" + e.getMessage());
        }
    }
}
