/*
 * Base class for refresh headers. Each constructor calls the abstract initView, so subclasses
 * build their views while this constructor runs, before their own field initializers.
 * RefreshLayout then reports every pull step and loading frame through setDrawPosition.
 */
package com.app.ui.view.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 自定义可拖拉layout
 */

public abstract class CustomPullView extends LinearLayout {
    public CustomPullView(Context context) {
        super(context);
        initView(context);
    }

    public CustomPullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomPullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 每次拉常都会调用这个
     *
     * @param yEvent
     */
    public abstract void setDrawPosition(Yevent yEvent);

    /**
     * 初始化view
     */
    public abstract void initView(Context context);

}
