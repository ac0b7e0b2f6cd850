/*
 * ListView that drives a pull-to-refresh header: setHeadType picks one of two header layouts, adds
 * it as a list header and keeps the header's callbacks as refreshListener. Touch handling records
 * the press position in onInterceptTouchEvent and feeds damped drag distance to the header while
 * the list is at its top. On release it asks the header whether to refresh and tells the
 * OnLoadingListener when it does. The caller ends a load with finishRefresh, which passes it on to
 * the header's onRefreshDone.
 */
package com.app.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.app.utiles.other.DLog;

/**
 * description:【加载数据列表】，头部刷新
 */

public class ListRefreshCustom extends ListView {
    /**
     * True once a drag has been handed to the header in the current gesture; reset on each press.
     */
    private boolean pulling;
    private OnRefreshListener refreshListener;
    /**
     * Finger travel is divided by this, so 90px of drag moves the header 50px.
     */
    private static final float PULL_FACTOR = 1.8f;
    private BaseRefreshLayout headerLayout;
    /**
     * Raw screen Y of the gesture's reference point; -1 until the first press.
     */
    private float lastTouchY = -1;
    private OnLoadingListener loadingListener;
    //是否禁止刷新
    private boolean refreshDisabled;

    public ListRefreshCustom(Context context) {
        super(context);
        initView(context);
    }

    public ListRefreshCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListRefreshCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

    }



    /**
     * 设置刷新布局样式
     * @param headType
     */
    public void setHeadType(int headType) {
        // Type 1 builds ListRefreshHeader and type 2 builds ListRefreshChatHeader; until this
        // runs, refreshListener is null and move events are ignored.
        switch (headType) {
            case 1:
                headerLayout = new ListRefreshHeader(getContext());
                break;
            case 2:
                headerLayout = new ListRefreshChatHeader(getContext());
                break;
        }
        refreshListener = headerLayout.getRenovationListener();
        //添加head布局到ListView
        this.addHeaderView(headerLayout);
    }

    public void moveToPosition(final int position, final boolean smoothScroll) {
        // Posting runs the scroll later on the UI thread's queue, after work already queued there,
        // such as a pending layout.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (smoothScroll)
                    smoothScrollToPosition(position);
                else
                    setSelection(position);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int eventAction = ev.getAction();
        if (eventAction == MotionEvent.ACTION_DOWN) {
            DLog.logError("ACTION_DOWN" ,"================");
            // The press is caught here because a child that handles ACTION_DOWN keeps it from this
            // list's onTouchEvent, while onInterceptTouchEvent still sees it.
            lastTouchY = ev.getRawY();
            pulling = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With refresh disabled, every event goes to normal ListView handling.
        if (refreshDisabled)
            return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the reference point rather than from the previous move, so it is
                // the total drag since the header began following the finger.
                float tempOffset = ev.getRawY() - lastTouchY;
                //如果ListView没有注册下拉处理，则放弃
                if (refreshListener == null)
                    break;
                // Pulls reach the header only at the top of the list, when the header is already
                // partly shown or the finger moves down, and not during a refresh; otherwise the
                // reference point slides with the finger, so a later pull starts from zero.
                if (this.getFirstVisiblePosition() == 0 &&
                        (headerLayout.getVisiableHeight() > 0 || tempOffset > 0) && !headerLayout.isRefreshing()) {
                    this.refreshListener.onPull(tempOffset / PULL_FACTOR);
                    pulling = true;
                } else {
                    lastTouchY = ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.refreshListener != null) {
                    // shouldRefresh also starts the header's spring-back, so it runs on every
                    // release, even when no loading listener is set.
                    if (refreshListener.shouldRefresh() && this.loadingListener != null)
                        this.loadingListener.onLoading(true);
                }
                break;
        }
        // Once a pull has begun in this gesture, events skip ListView's own scrolling and false is
        // returned.
        return pulling ? false : super.onTouchEvent(ev);
    }

    /**
     * 结束刷新
     */
    public void finishRefresh() {
        // With no header set there is nothing to finish.
        if (refreshListener == null)
            return;
        refreshListener.onRefreshDone();
    }

    public void setOnLoadingListener(OnLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public interface OnLoadingListener {
        public void onLoading(boolean isLoadMore);
    }


    public void setRefreshDisabled(boolean disabled) {
        this.refreshDisabled = disabled;
    }

    public interface OnRefreshListener {
        /**
         * @param tempOffset:拉动距离
         */

        public void onPull(float tempOffset);

        public boolean shouldRefresh();

        public void onRefreshDone();
    }
}
