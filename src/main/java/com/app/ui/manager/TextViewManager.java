/*
 * Helpers that put one drawable on one side of a TextView and clear the other sides, some setting
 * the text first; every variant ends in setDrawable.
 */
package com.app.ui.manager;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Sets a TextView's compound drawable. position: 0 left, 1 top, 2 right, 3 bottom. A drawable id
 * of 0 removes the drawables.
 */
public class TextViewManager {

    public static void setDrawable(TextView tv, int drawableId, int position) {
        Drawable drawable = null;
        if (drawableId != 0) {
            drawable = ContextCompat.getDrawable(tv.getContext(), drawableId);
        }
        // All four start null, so the other sides are always cleared, and an id of 0 or a position
        // outside 0 to 3 clears all four.
        Drawable[] drawables = new Drawable[4];
        if (drawable != null && position >= 0 && position < 4) {
            // setCompoundDrawables draws only with bounds set; the intrinsic size shows the
            // drawable at its natural size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawables[position] = drawable;
        }
        tv.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Same as setDrawable.
     */
    public static void setTextDrawable(TextView tv, int drawableId, int position) {
        setDrawable(tv, drawableId, position);
    }

    public static void setTextDrawable(TextView tv, int drawableId, String text, int position) {
        tv.setText(text);
        setDrawable(tv, drawableId, position);
    }

    public static void setDrawableText(TextView tv, int drawableId, CharSequence text, int position) {
        tv.setText(text);
        setDrawable(tv, drawableId, position);
    }

    public static void setTextWithDrawable(TextView tv, int drawableId, String text, int position) {
        // Same as the four-argument setTextDrawable.
        setTextDrawable(tv, drawableId, text, position);
    }
}
