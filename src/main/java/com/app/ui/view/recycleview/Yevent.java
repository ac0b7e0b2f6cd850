/*
 * Carries one update from RefreshLayout to a CustomPullView. progress runs from 0 to 1, as pulled
 * offset over maximum or as the loading animation fraction, and state is one of the three
 * constants.
 */
package com.app.ui.view.recycleview;

/**
 * 高度拉伸的时候，页面的刷新信息
 */

public class Yevent {

    /**
     * 下列常量用来表示下拉的状态
     */

    /**
     * PULL位置
     */
    public static final int STATE_PULL = 0xf;
    /**
     * RELEASE位置
     */

    public static final int STATE_RELEASE = 0xf+4;
    /**
     * 正在刷新
     */
    public static final int STATE_REFRESHING = 0x1f;


    //当前完成百分比
    public float progress = 0;
    //当前状态
    public int  state = 0;

    public Yevent(float progress, int state) {
        this.progress = progress;
        this.state = state;
    }
}
