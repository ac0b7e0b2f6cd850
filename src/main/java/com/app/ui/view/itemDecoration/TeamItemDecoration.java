/*
 * Adds 15dp of left and right spacing only to the item at adapter position 1; every other item,
 * including position 0, keeps the offsets the superclass left in outRect.
 */
package com.app.ui.view.itemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.utiles.other.DensityUtils;

public class TeamItemDecoration extends RecyclerView.ItemDecoration {


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Offsets are worked out per item on each layout pass, so inserting an item in front of
        // this one moves the spacing to whichever item is now at position 1.
        if (pos == 1) {
            outRect.set(DensityUtils.dp2px(view.getContext(), 15.0F), 0, DensityUtils.dp2px(view.getContext(), 15.0F), 0);

        }
    }
}
