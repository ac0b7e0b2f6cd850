/*
 * Opens and closes the menu by scrolling the layout itself rather than moving its children.
 * onMeasure and onLayout size the content to the visible width and line the menu children up
 * beyond the right edge, so a scrollX from 0 up to getMenuWidth reveals the menu.
 * onInterceptTouchEvent records where a gesture starts and decides whether to take it from the
 * children: a closing tap, or a horizontal move past the touch slop. onTouchEvent then drags
 * scrollX by hand, clamped to that range, and on release hands the snap to the Scroller, which
 * computeScroll steps frame by frame. The gesture fields set in one touch method are read in the
 * other and reset when the gesture ends.
 */
package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row with a menu behind it: the first child is the content and fills the width, the other
 * children are the menu laid out to its right. Swiping left (when enabled) or expandMenu reveals
 * the menu; a tap on the content of an open row closes it and reports onSwipeClick.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Length in ms of each animated open or close started by smoothScrollTo.
     */
    private static final int ANIMATION_DURATION = 250;

    private Scroller scroller;
    /**
     * How far in px a finger must move sideways before a drag begins, scaled to screen density by
     * ViewConfiguration.
     */
    private int touchSlop;
    private boolean swipeEnable = true;
    private OnSwipeClick onSwipeClick;

    /**
     * downX and downY are where the current gesture began; lastX is the x of the previous move, so
     * each move scrolls only by the change since then.
     */
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set once a horizontal move passes the slop, in either touch method; while it is set, moves
     * scroll the row and the release snaps it.
     */
    private boolean dragging;
    /**
     * A down on the content of an open row: its gesture only closes the menu.
     */
    private boolean closingTap;

    public SwipeMenuLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setItemClickListener(OnSwipeClick onSwipeClick) {
        this.onSwipeClick = onSwipeClick;
    }

    /**
     * Turning swiping off also closes an open menu at once.
     */
    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
        // Applies only when the row is at least partly open; the running animation is aborted
        // first so it cannot carry the row open again.
        if (!enable && getScrollX() != 0) {
            scroller.abortAnimation();
            scrollTo(0, 0);
        }
    }

    /**
     * Slides the menu fully open.
     */
    public void expandMenu() {
        smoothScrollTo(getMenuWidth());
    }

    private void closeMenu() {
        smoothScrollTo(0);
    }

    /**
     * Also true for a partly open row or one still animating.
     */
    private boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    /**
     * The widest scrollX allowed: the measured widths plus side margins of the visible menu
     * children, for example 80 + 60 = 140 for two items with no margins. It is only valid after a
     * measure pass.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        return width;
    }

    private void smoothScrollTo(int x) {
        // Aborting first makes the new animation start from the current position; dx is relative,
        // so going from 40 to 140 scrolls by 100.
        scroller.abortAnimation();
        int startX = getScrollX();
        scroller.startScroll(startX, 0, x - startX, 0, ANIMATION_DURATION);
        // The redraw calls computeScroll, which drives the animation.
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Applies the scroller's current x and asks for one more frame, until
            // computeScrollOffset reports the animation finished.
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams contentLp = (MarginLayoutParams) content.getLayoutParams();
        // Under UNSPECIFIED, the content's own width plus its margins; otherwise the full given
        // size, AT_MOST included. The menu width is never added, so the menu sits outside the
        // bounds until the row scrolls.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() + contentLp.leftMargin + contentLp.rightMargin
                : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight() + contentLp.topMargin + contentLp.bottomMargin;
        // Menu items get the content's height.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // An UNSPECIFIED parent spec lets wrap_content items take their natural width, while
            // an exact lp.width is still used as given.
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    lp.leftMargin + lp.rightMargin, lp.width);
            child.measure(childWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            // Content gets the inner width minus its margins, so it fills the visible area; menu
            // children keep their measured width. With width 360, no padding and no margins, the
            // content spans 0 to 360 and an 80 px item spans 360 to 440.
            int childWidth = i == 0 ? getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
                    - lp.leftMargin - lp.rightMargin : child.getMeasuredWidth();
            child.layout(childLeft, top + lp.topMargin, childLeft + childWidth, top + lp.topMargin + child.getMeasuredHeight());
            left = childLeft + childWidth + lp.rightMargin;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                dragging = false;
                // A touch on the visible content of an open row closes the menu instead of
                // reaching the content.
                closingTap = isMenuOpen() && downX < getWidth() - getScrollX();
                // Intercepting the down itself means no child receives it, and the whole gesture
                // goes to onTouchEvent.
                return closingTap;
            case MotionEvent.ACTION_MOVE:
                if (!swipeEnable) {
                    return false;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The move must be mostly horizontal, so vertical scrolling of the parent list
                // still works; after that the parent may not intercept the rest of the gesture.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    // Starts the drag from here, so the row does not jump by the slop distance.
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Moves arrive here directly when no child took the down, so the slop is checked again
        // here; a closing tap never turns into a drag.
        if (action == MotionEvent.ACTION_MOVE && swipeEnable && !closingTap) {
            if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                dragging = true;
                // Clears the press highlight that the row's own click handling set on the down.
                setPressed(false);
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (dragging) {
                // Moving left raises scrollX: from scrollX 20, lastX 200 and x 170 gives 50, then
                // clamped between 0 and the menu width.
                int scrollX = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(scrollX, getMenuWidth())), 0);
                lastX = ev.getX();
                return true;
            }
            lastX = ev.getX();
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && (dragging || closingTap)) {
            if (dragging) {
                // Released past half the menu opens it, otherwise it closes.
                if (getScrollX() > getMenuWidth() / 2) {
                    expandMenu();
                } else {
                    closeMenu();
                }
            } else if (action == MotionEvent.ACTION_UP) {
                closeMenu();
                if (onSwipeClick != null) {
                    onSwipeClick.onSwipeClick();
                }
            }
            dragging = false;
            closingTap = false;
            return true;
        }
        // Plain taps keep the row's own click handling; the rest of a gesture is still needed to
        // swipe.
        boolean handled = super.onTouchEvent(ev);
        // Claiming the event while swiping is on keeps the later moves coming here, even for a row
        // that is not clickable.
        return handled || swipeEnable || closingTap;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children need margin params, because measuring and layout cast every child's params to
        // MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        // A child added with other params is given margin params, copying the margins when it
        // already has them.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false makes addView convert the params through generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    public interface OnSwipeClick {
        /**
         * The open menu was closed by a tap on the row's content.
         */
        void onSwipeClick();
    }
}
