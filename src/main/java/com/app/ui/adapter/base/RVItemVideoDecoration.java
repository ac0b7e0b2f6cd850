/*
 * Item spacing for a RecyclerView that gives a 5 pixel left gap to each item whose position is not
 * a multiple of 3.
 */
package com.app.ui.adapter.base;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RVItemVideoDecoration  extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        final  int postion = parent.getChildLayoutPosition(view);

        // Positions 0, 3 and 6 keep a zero left offset, while 1, 2, 4 and 5 get 5.
        if(postion  % 3 != 0){
            outRect.left = 5;

        }


    }
}
