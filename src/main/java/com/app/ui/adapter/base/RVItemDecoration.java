/*
 * Item spacing for a RecyclerView. Every item gets 8 pixels below it; items at even positions get
 * 10 left and 5 right, and odd positions get 5 left and 10 right.
 */
package com.app.ui.adapter.base;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RVItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //view  是当前的view
        //parent view的父布局
        //state 当前view所在的状态
        final int position = parent.getChildLayoutPosition(view);
        outRect.bottom = 8;

        // The two tests exclude each other. With two items per row, the outer edges get 10 and the
        // shared gap is 5 + 5 = 10.
        if (position % 2 == 0) {
            outRect.left = 10;
            outRect.right = 5;
        }
        if ((position + 1) % 2 == 0) {
            outRect.left = 5;
            outRect.right = 10;
        }
    }
}
