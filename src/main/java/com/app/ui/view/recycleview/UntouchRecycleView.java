/*
 * A RecyclerView that declines each gesture at ACTION_DOWN from its own onTouchEvent and lets its
 * parent intercept touches again. Other actions fall through to normal RecyclerView handling.
 */
package com.app.ui.view.recycleview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UntouchRecycleView extends RecyclerView {
    public UntouchRecycleView(Context context) {
        super(context);
    }

    public UntouchRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UntouchRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(false);

            return false;
        }
        return super.onTouchEvent(e);
    }
}
