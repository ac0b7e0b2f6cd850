/*
 * Detects the soft keyboard by watching global layout passes of the activity's content child. Each
 * pass compares the visible window frame with the child's first measured height. attachTo
 * registers a LayoutListener. When the hidden height crosses a dp threshold, the listener calls
 * dispatchKeyboardState, which updates keyboardVisible, runs a ValueAnimator from 0 to the height
 * or back when an animator listener is set, and notifies the state listener. Listeners are read at
 * dispatch time, so they can be set before or after attachTo. Static helpers hide the keyboard or
 * focus an EditText.
 */
package com.app.ui.manager;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

@SuppressWarnings("unused")
public class KeyboardManager {

    /**
     * Hidden heights below this many dp are not treated as a keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT_DP  = 100;
    /**
     * Animation length in milliseconds.
     */
    private static final int ANIMATION_DURATION      = 200;

    private Activity activity;
    private ValueAnimator animator;
    private OnKeyboardStateListener stateListener;
    private OnKeyboardStateAnimatorListener animatorListener;
    /**
     * Holds the last dispatched state, which isKeyboardVisible returns.
     */
    private boolean keyboardVisible;

    public KeyboardManager() {}

    /**
     * 绑定监听activity
     *
     * @param activity activity
     */
    public void attachTo(Activity activity) {
        this.activity = activity;
        // The content view must already be set, otherwise getChildAt(0) returns null and the next
        // line throws.
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        final View child = contentView.getChildAt(0);
        ViewTreeObserver observer = child.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new LayoutListener(child));
    }

    /**
     * 绑定键盘状态监听
     *
     * @param listener 键盘状态监听
     */
    public void setStateListener(OnKeyboardStateListener listener) {
        stateListener = listener;
    }

    /**
     * 绑定键盘状态动画监听
     *
     * @param listener 键盘状态动画监听
     */
    public void setAnimatorListener(OnKeyboardStateAnimatorListener listener) {
        animatorListener = listener;
    }

    /**
     * 监听布局变化
     */
    class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private View    view;
        private boolean keyboardShown;
        private int     statusBarHeight;
        private int     fullHeight;
        private int     keyboardHeight;
        private int     threshold;
        private boolean hasStatusBarOffset;

        LayoutListener(View view) {
            this.view = view;
            // Converts 100dp to pixels; for example, at density 3.0 the threshold is 300px.
            threshold = Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, MIN_KEYBOARD_HEIGHT_DP,
                    activity.getResources().getDisplayMetrics()));
        }

        @Override
        public void onGlobalLayout() {
            // 余高
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            // rect.bottom is the visible bottom edge in window coordinates, so it can include a
            // status bar above the view.
            int remainingHeight = rect.bottom;

            // 全高
            if (fullHeight == 0) {
                fullHeight = view.getHeight();
                statusBarHeight = getStatusBarHeight(view);
                hasStatusBarOffset = remainingHeight != fullHeight;
            }

            // The view has not been measured yet; the next layout pass tries again.
            if (fullHeight == 0)
                return;

            // 是否包含状态栏偏移
            if (hasStatusBarOffset) {
                remainingHeight = remainingHeight - statusBarHeight;
            }

            // 键盘高度
            int hiddenAreaHeight = fullHeight - remainingHeight;

            // 键盘弹出
            boolean shouldShow = hiddenAreaHeight >= threshold;

            // 键盘收回
            if (remainingHeight >= fullHeight) {
                if (keyboardShown) {
                    keyboardShown = false;
                    dispatchKeyboardState(keyboardShown, keyboardHeight);
                }
                return;
            }

            // Shrinks smaller than the threshold leave the state unchanged; past this point
            // shouldShow is always true.
            if (hiddenAreaHeight < threshold)
                return;

            // Repeated layout passes with the same state and height are skipped. A height change
            // while shown, such as a taller keyboard, dispatches again.
            if (keyboardShown == shouldShow && keyboardHeight == hiddenAreaHeight)
                return;

            keyboardHeight = hiddenAreaHeight;
            keyboardShown = shouldShow;
            dispatchKeyboardState(keyboardShown, keyboardHeight);
        }

    }

    /**
     * 获取系统状态栏高度
     */
    private int getStatusBarHeight(View view) {
        int result = 0;
        // Looks up the framework dimen by name; 0 is returned when it is not found.
        int resourceId = view.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = view.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 返回当前键盘状态
     */
    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    /**
     * 向任何listener分发键盘变化
     */
    private void dispatchKeyboardState(boolean shouldShow, int keyboardHeight) {
        keyboardVisible = shouldShow;
        if (animatorListener != null)
            animateKeyboard(shouldShow, keyboardHeight);
        if (stateListener != null)
            stateListener.onKeyboardStateChanged(shouldShow, keyboardHeight);
    }

    /**
     * 使键盘弹出和收起变为动画形式
     */
    private void animateKeyboard(final boolean shown, final int height) {

        // One animator is reused across every toggle.
        if (animator == null)
            animator = ValueAnimator.ofInt();

        // 开始结束点
        final float start = shown ? 0 : height;
        final float end = shown ?  height : 0;

        // 停止
        animator.cancel();
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();

        // 设置
        animator.setFloatValues(start, end);
        animator.setDuration(ANIMATION_DURATION);

        // update
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // setFloatValues makes the animated values Float, so this cast holds even though
                // the animator was created with ofInt().
                float value = (float) animation.getAnimatedValue();
                animatorListener.onKeyboardStateAnimating(shown, height, value);
            }
        });

        // 监听
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {}
            @Override
            public void onAnimationCancel(Animator animator) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        // 开始
        animator.start();

    }

    /**
     * Uses the view's application window token; isActive() with no argument checks whether any
     * view is active in the input method.
     */
    public static void hideKeyboard(View view){
        final InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public static void focusEditText(Activity activity,EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Focus is requested first, then the window is asked to keep the keyboard visible whenever
        // it has focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface OnKeyboardStateAnimatorListener {
        void onKeyboardStateAnimating(boolean shown, int keyboardHeight, float value);
    }

    public interface OnKeyboardStateListener {
        void onKeyboardStateChanged(boolean shown, int keyboardHeight);
    }

}
