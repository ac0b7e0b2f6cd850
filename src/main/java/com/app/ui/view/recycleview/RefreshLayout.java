/*
 * A pull-to-refresh container. A header CustomPullView is inserted above a RecyclerView or
 * ScrollView child, and dragging down while that content is at its top moves the content down by
 * the finger's travel. In push mode the header grows to the pulled distance; in follow mode a
 * full-height header hidden above the top slides in with the content. Reaching the maximum pull
 * starts refreshing: the content freezes, a looping animation drives the header and onRefresh is
 * called. setIsrefresh(false) ends refreshing and animates the content back, as does releasing
 * short of the maximum.
 */
package com.app.ui.view.recycleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.app.utiles.other.DensityUtils;

/**
 * 自定义下拉刷新控件
 */

public class RefreshLayout extends LinearLayout {

    private ValueAnimator loadingAnimator;
    private ValueAnimator backAnimator;
    private boolean refreshing;
    /**
     * These hold the raw screen Y of the previous event and the change since it, updated for every
     * dispatched event.
     */
    float lastY = 0;
    float deltaY = 0;

    private static final float DEFAULT_MAX_PULL_DP = 120;
    //header 的最大高度
    private float maxPull;
    //当前 header 的偏移量
    private int currentOffset;
    //可下拉的view
    private CustomPullView pullView;
    //header 的工作模式
    private int pullViewMode;
    //模式 MODE_PUSH，当 header 显示时，挤出内容
    public static final int MODE_PUSH = 255;
    //模式 MODE_FOLLOW ,当 header 显示时，跟随者内容移动
    public static final int MODE_FOLLOW = 258;
    //内容伸缩器
    private ViewHolder contentHolder;

    //监听器
    private onRefreshListenr listener;

    /**
     * The mode must be set before setPullView, which picks the header's layout params from it.
     */
    public void setPullViewMode(int pullViewMode) {
        this.pullViewMode = pullViewMode;
    }

    public RefreshLayout(Context context) {
        super(context);
        initLayout(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * 初始化
     */
    private void initLayout(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        maxPull = DensityUtils.dpToPx(context,DEFAULT_MAX_PULL_DP);
        pullViewMode = MODE_PUSH;
    }

    /**
     * 设置 header 的最高高度
     *
     * @param maxdp
     */
    public void setMax(float maxdp) {
        this.maxPull = DensityUtils.dpToPx(getContext(),maxdp);
    }

    /**
     * 启动加载动画
     */
    public void startLoading() {
        // The animation loops from 0 to 1 every 1000 ms with no end; only stopLoading ends it.
        loadingAnimator = new ValueAnimator();
        loadingAnimator.setFloatValues(0f, 1.0f);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setDuration(1000l);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.addUpdateListener(new ViewAnimatorListenr());
        loadingAnimator.start();
    }

    /**
     * 启动重置动画
     */
    public void startBackAnimation() {
        // Ending any running back animation first keeps a single animator moving the content.
        stopBackAnimation();
        backAnimator = new ValueAnimator();
        backAnimator.setFloatValues(0f, 1.0f);
        backAnimator.setDuration(800l);
        backAnimator.setInterpolator(new AccelerateInterpolator());
        backAnimator.addUpdateListener(new BackListenr());
        backAnimator.start();
    }

    /**
     * 结束加载动画
     */
    public void stopLoading() {
        if (loadingAnimator != null) {
            loadingAnimator.removeAllUpdateListeners();
            loadingAnimator.end();
            loadingAnimator = null;
        }
    }

    /**
     * 结束重置动画
     */
    public void stopBackAnimation() {
        if (backAnimator != null) {
            // Listeners are removed before end() because end() jumps to the final value and would
            // deliver one last update, here pushing the content straight to 0 while a drag
            // interrupts.
            backAnimator.removeAllUpdateListeners();
            backAnimator.end();
            backAnimator = null;
        }
    }

    /**
     * 重设刷新view
     *
     * @param pullView
     */
    public void setPullView(CustomPullView pullView) {
        this.pullView = pullView;
        // In push mode the header starts at height 0 and is resized to the offset on each move.
        if (pullViewMode == MODE_PUSH) {
            LinearLayout.LayoutParams mpLayoutParams =
                    new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, 0);
            addView(this.pullView, 0, mpLayoutParams);
        } else {
            LinearLayout.LayoutParams mpLayoutParams =
                    new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, (int) maxPull);
            // In follow mode the header is full height and a negative top margin hides it above
            // the layout; moves then shift it into view.
            mpLayoutParams.topMargin = (int) -maxPull;
            addView(this.pullView, 0, mpLayoutParams);
            this.pullView.layout(0, (int) -maxPull, this.pullView.getWidth(), this.pullView.getHeight());
        }

        // The last RecyclerView or ScrollView child becomes the content. Touch handling reads
        // contentHolder, which is assigned only here, so the content must be added before this
        // call.
        for (int j = 0; j < getChildCount(); j++) {
            View v = getChildAt(j);
            if (v instanceof RecyclerView) {
                contentHolder = new ViewHolder(v);
            }
            if (v instanceof ScrollView) {
                contentHolder = new ViewHolder(v);
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float eventY = ev.getRawY();


        // The delta is taken for every action, so on ACTION_DOWN it spans the gap since the
        // previous gesture; only MOVE and UP act on it.
        deltaY = eventY - lastY;

        lastY = eventY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A pull engages only while the content is at its top. Returning true keeps the
                // move from the content, so it does not scroll while being dragged.
                if (contentHolder.isAtTop()) {
                    if (deltaY > 0 && currentOffset < maxPull) {
                        // A new drag cancels any back animation, letting the finger take over.
                        stopBackAnimation();
                        moveContent((int) deltaY, 0);
                        return true;
                    } else if (deltaY < 0 && currentOffset > 0) {
                        stopBackAnimation();
                        moveContent((int) deltaY, 1);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (contentHolder.isAtTop()) {
                    // A release between 0 and maxPull springs back. At maxPull, refreshing has
                    // already started and the event passes on.
                    if (currentOffset > 0 && currentOffset < maxPull) {
                        currentOffset = contentHolder.getOffset();
                        if (!isRefreshing()) {
                            startBackAnimation();
                        }
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 移动内容，position 为 0 表示下拉，为 1 表示回收
     */
    private void moveContent(int offset, int position) {
        // While refreshing, the content stays where the refresh began: drags and back-animation
        // frames both do nothing.
        if (refreshing) return;
        int currentOffset = contentHolder.getOffset();
        switch (position) {
            case 0:
                // With maxPull at 360 px and the content at 300, a 100 px pull is cut to 60, so
                // the content stops at 360.
                if (currentOffset + offset > maxPull) {
                    offset = (int) (maxPull - currentOffset);
                }
                break;
            case 1:
                // Retraction clamps the other way: at offset 40, a move of -100 becomes -40 and
                // ends at 0.
                if (currentOffset + offset < 0) {
                    offset = 0 - currentOffset;
                }
                break;
        }
        contentHolder.offsetContent(offset);
        // The offset is re-read from the content instead of summed, so it follows the view's
        // actual top.
        this.currentOffset = contentHolder.getOffset();
        if (pullViewMode == MODE_PUSH) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) pullView.getLayoutParams();
            params.height = this.currentOffset;
            pullView.setLayoutParams(params);
        } else {
            pullView.offsetTopAndBottom(offset);
        }
        int state = position == 0 ? Yevent.STATE_PULL : Yevent.STATE_RELEASE;
        // Progress is offset over maximum, so 180 of 360 gives 0.5. The state is PULL for downward
        // moves and RELEASE for retraction.
        pullView.setDrawPosition(new Yevent(this.currentOffset / maxPull * 1.0f, state));
        // Refreshing starts only on a downward move that lands exactly on the truncated maxPull,
        // which the clamp above produces once the finger passes it.
        if (this.currentOffset == ((int) maxPull) && position == 0) {
            setIsrefresh(true);
        }
    }


    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * The flag is cleared before the back animation starts because moveContent ignores every move
     * while it is set.
     */
    public void setIsrefresh(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            startLoading();
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            stopLoading();
            startBackAnimation();
        }
    }

    public void setListenr(onRefreshListenr listener) {
        this.listener = listener;

    }

    /***
     * 内容遮罩类，提供不同view的拉伸操作方法
     */
    public class ViewHolder {
        public RecyclerView recyclerView;
        private LinearLayoutManager layoutManager;

        public ScrollView scrollView;

        /**
         * RecyclerView content must use a LinearLayoutManager, since this cast and isAtTop depend
         * on it.
         */
        public ViewHolder(View view) {
            if (view instanceof RecyclerView) {
                recyclerView = (RecyclerView) view;
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }
            if (view instanceof ScrollView) {
                scrollView = (ScrollView) view;
            }
        }

        /**
         * 返回当前偏移量
         */
        public int getOffset() {
            if (recyclerView != null)
                return recyclerView.getTop();
            if (scrollView != null) {
                return scrollView.getTop();
            }
            return -1;
        }

        /**
         * 是否在顶部
         */
        public boolean isAtTop() {
            if (recyclerView != null) {
                // Item 0 must be fully visible to count as the top, so a partly scrolled first
                // item still scrolls instead of pulling.
                int fp = layoutManager.findFirstCompletelyVisibleItemPosition();
                return fp == 0 ? true : false;
            }
            if (scrollView != null) {
                int scrollY = scrollView.getScrollY();
                return scrollY <= 0 ? true : false;
            }
            return false;
        }

        /**
         * 移动view
         *
         * @param offset
         */
        public void offsetContent(int offset) {
            if (scrollView != null)
                scrollView.offsetTopAndBottom(offset);
            if (recyclerView != null)
                recyclerView.offsetTopAndBottom(offset);
        }
    }

    /**
     * 当执行刷新操作的时候，回调该接口
     */
    public interface onRefreshListenr {
        public void onRefresh();
    }


    /**
     * 控制pullview自己动画的刷新监听器
     */
    public class ViewAnimatorListenr implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Frames arriving after refreshing ends are dropped.
            if (!refreshing) return;
            Yevent event = new Yevent((Float) animation.getAnimatedValue(), Yevent.STATE_REFRESHING);
            pullView.setDrawPosition(event);
        }
    }

    public class BackListenr implements ValueAnimator.AnimatorUpdateListener {
        /**
         * This is captured on the first frame with a nonzero offset; each back animation creates a
         * new listener, so it starts at 0 every time.
         */
        int startOffset;

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float offset = (float) animation.getAnimatedValue();
            if (startOffset == 0)
                startOffset = contentHolder.getOffset();

            // Each frame passes a step, not a target. With startOffset 200 and fractions 0.1 then
            // 0.3, the content moves up 20 and then 60 more, and the clamp in moveContent stops it
            // at 0.
            moveContent(-(int) (startOffset * offset), 1);
        }
    }
}
