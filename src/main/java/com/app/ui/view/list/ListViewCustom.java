/*
 * ListView for chat history that builds its own ListViewHeaderChat header, whose height grows with
 * the drag instead of a padding. Moves at the top of the list pass damped per-move deltas to the
 * header. Release or cancel asks the header to start loading, tells the OnLoadingListener if it
 * did, and springs the header back with a Scroller whose current Y computeScroll writes into the
 * header height. finishLoading clears the header's loading flag and springs it closed. Pulling
 * does nothing until setRefreshEnable(true), because the header starts disabled.
 */
package com.app.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.Scroller;

public class ListViewCustom extends ListView {
    /**
     * The only value refreshState is ever given, so every running scroll drives the header height.
     */
    private static final int INITIAL_OFFSET = 0;
    private static final int SCROLL_DURATION = 400;
    /**
     * Each move's delta is divided by this; 18px of finger travel grows the header 10px.
     */
    private static final float PULL_FACTOR = 1.8f;

    private float lastTouchY = -1;
    private HeadViewListener headListener;
    private OnLoadingListener loadingListener;
    private Scroller scroller;
    private int refreshState;

    public ListViewCustom(Context context) {
        super(context);
        initView(context);
    }

    public ListViewCustom(Context context, AttributeSet set) {
        super(context, set);
        initView(context);
    }

    public ListViewCustom(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        ListViewHeaderChat header = new ListViewHeaderChat(context);
        headListener = header.getListener();
        this.addHeaderView(header);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // -1 means no reference point, as after a release, so the first event of a gesture seeds
        // it.
        if (lastTouchY == -1)
            lastTouchY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A delta from the previous event, so the header grows step by step with each
                // move.
                float tempOffset = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();
                if (this.getFirstVisiblePosition() == 0 && this.headListener != null) {
                    headListener.onPull(tempOffset / PULL_FACTOR);
                    // Keeps the list pinned to its first row while the header grows.
                    this.setSelection(0);
                }
                break;
            // Any other action, ACTION_UP and ACTION_CANCEL included, ends the drag.
            default:
                lastTouchY = -1;
                if (this.getFirstVisiblePosition() == 0 && this.headListener != null) {
                    // startLoading has to run before springBackHeader, because the loading flag it
                    // sets makes the spring-back stop at content height instead of collapsing.
                    if (headListener.startLoading() && this.loadingListener != null)
                        this.loadingListener.onLoading(true);
                    springBackHeader();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, its current Y becomes the header height, and postInvalidate
        // asks for the next frame, which calls computeScroll again.
        if (scroller.computeScrollOffset()) {
            if (refreshState == INITIAL_OFFSET && this.headListener != null) {
                this.headListener.setHeaderHeight(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * 执行滚动
     */
    private void springBackHeader() {
        // The header sets the scroller's start and distance itself; false means no movement is
        // needed, so no frame is requested.
        boolean needSpring = this.headListener != null ?
                headListener.startScrollBack(scroller, SCROLL_DURATION) : false;
        if (!needSpring)
            return;
        refreshState = INITIAL_OFFSET;
        invalidate();
    }



    /**
     * 设置是否允许下拉加载
     * @param enable true 可以下拉
     */
    public void setRefreshEnable(boolean enable){
        if(this.headListener!=null){
            this.headListener.setHeaderEnabled(enable);
        }
    }


    /**
     * 加载完成
     */
    public void finishLoading() {
        // Loading is cleared first so that the spring-back aims for a height of 0.
        if (this.headListener != null)
            headListener.setLoading(false);
        springBackHeader();
    }

    public void setOnLoadingListener(OnLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public interface HeadViewListener {
        public void onPull(float tempOffset);

        public void setHeaderHeight(int height);

        public void setHeaderEnabled(boolean enabled);

        public boolean startLoading();
        
        public boolean startScrollBack(Scroller scroller, int scrollDuration);
        
        public void setLoading(boolean loading);
        
    }


    public interface OnLoadingListener {
        public void onLoading(boolean isLoadMore);
    }
}
