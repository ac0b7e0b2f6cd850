/*
 * Base for pull-to-refresh header views: it gives the list's refresh callbacks no-op defaults, and
 * it holds a refreshing flag, a Handler whose messages subclasses handle, a cached arrow rotation
 * and a value animator that reports its frames back to this same object. Subclasses override
 * onPull, shouldRefresh, onRefreshDone, getVisiableHeight and the animator callbacks. They call
 * animateBack to run a spring-back and post messages to refreshHandler for delayed work.
 * getRenovationListener returns the layout itself, so the list calls the subclass overrides
 * directly.
 */
package com.app.ui.view.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import com.app.utiles.other.DLog;

/**
 * 刷新布局，基类
 */
public class BaseRefreshLayout extends LinearLayout implements
        Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener,
        ListRefreshCustom.OnRefreshListener {
    /**
     * Never written here; subclasses set and clear it, and the list reads it through isRefreshing
     * to stop feeding pulls while a refresh runs.
     */
    protected boolean refreshing;
    /**
     * Handler made with the no-argument constructor, so it is tied to the Looper of the thread
     * that builds the layout; each message it receives goes to handleRefreshMessage.
     */
    class HandlerRefresh extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handleRefreshMessage(msg);
        }
    }
    private RotateAnimation downAnimation;
    private RotateAnimation upAnimation;
    private ValueAnimator scrollAnimator;
    protected HandlerRefresh refreshHandler;

    /**
     * Empty hook; subclasses override it to react to messages posted to refreshHandler, such as a
     * delayed end of refresh.
     */
    protected void handleRefreshMessage(Message msg) {

    }

    public BaseRefreshLayout(Context context) {
        super(context);
        initHandler();
    }

    public BaseRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public BaseRefreshLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    private void initHandler(){
        refreshHandler=new HandlerRefresh();
    }
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * 翻转箭头
     *
     * @param arrowImg
     * @param startAngle 开始角度
     * @param endAngle 结束角度
     * @param duration 动画时长
     * @param flip 是否翻转
     */
    public void rotateArrow(View arrowImg, float startAngle, float endAngle, int duration, boolean flip) {
        // Clearing first stops any running rotation, so the new one starts from its own start
        // angle.
        arrowImg.clearAnimation();
        // Each direction's animation is built once and cached, so the angles and duration passed
        // on later calls with the same flip value are not applied; pivot type 1 is
        // relative-to-self, which puts the pivot at the view's centre.
        if (flip && upAnimation == null) {
            upAnimation = new RotateAnimation(startAngle, endAngle, 1, 0.5f, 1, 0.5f);
            upAnimation.setDuration(duration);
            // Fill-after keeps the end angle once the rotation finishes, so the arrow stays
            // turned.
            upAnimation.setFillAfter(true);
        }
        if (!flip && downAnimation == null) {
            downAnimation = new RotateAnimation(startAngle, endAngle, 1, 0.5f, 1, 0.5f);
            downAnimation.setDuration(duration);
            downAnimation.setFillAfter(true);
        }
        RotateAnimation animation = flip ? upAnimation : downAnimation;
        arrowImg.startAnimation(animation);
        animation.start();
    }


    /**
     * 开启动画回弹
     * @param start
     * @param duration
     */
    public void animateBack(int start, int duration) {
        DLog.logError("动画回滚距离",start);
        // A zero distance starts nothing, so no animator callbacks fire and any end-of-animation
        // logic in a subclass does not run.
        if (start == 0)
            return;
        // The animator is created on first use and then reused; this object is both its update
        // listener and its lifecycle listener.
        if (scrollAnimator == null) {
            scrollAnimator = ValueAnimator.ofInt();
            scrollAnimator.addUpdateListener(this);
            scrollAnimator.addListener(this);
        }
        // Cancelling stops a running spring-back, which fires onAnimationCancel and onAnimationEnd
        // before the new range is applied.
        scrollAnimator.cancel();
        // The values are replaced with floats, so getAnimatedValue returns a Float that runs from
        // 0 to start, for example 0 to 120 over duration ms.
        scrollAnimator.setFloatValues(0, start);
        scrollAnimator.setDuration(duration);
        scrollAnimator.start();
    }


    /**
     * 获取刷新监听器
     *
     * @return
     */
    public ListRefreshCustom.OnRefreshListener getRenovationListener() {
        //TODO 子类要重写
        return this;
    }


    /**
     * 获取自定义Header的高度
     *
     * @return
     */
    public int getVisiableHeight() {
        //TODO 子类要重写
        return 0;
    }

    /**
     * Lifecycle and update callbacks are empty here; subclasses override onAnimationUpdate and
     * onAnimationEnd to move the header.
     */
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }

    @Override
    public void onPull(float tempOffset) {
        //TODO 子类要重写
    }

    /**
     * The default reports no refresh, so a plain base layout never triggers loading.
     */
    @Override
    public boolean shouldRefresh() {
        //TODO 子类要重写
        return false;
    }

    @Override
    public void onRefreshDone() {
        //TODO 子类要重写
    }

}
