/*
 * Adds 5dp of left and right spacing to every RecyclerView item except the one at adapter position
 * 0, which keeps whatever offsets the superclass left in outRect.
 */
package com.app.ui.view.itemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.utiles.other.DensityUtils;

public class SerivceItemDecoration extends RecyclerView.ItemDecoration {


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns -1 (NO_POSITION) for a view no longer bound to the
        // adapter, and such views also get the spacing because -1 is not 0.
        int pos = parent.getChildAdapterPosition(view);
        if (pos != 0) {
            outRect.set(DensityUtils.dp2px(view.getContext(), 5.0F), 0, DensityUtils.dp2px(view.getContext(), 5.0F), 0);

        }
    }
}
