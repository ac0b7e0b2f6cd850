package com.app.utiles.other;

import android.content.Context;

/**
 * Converts density-independent pixels (dp) to pixels for the context's screen.
 */
public class DensityUtils {

    /**
     * @return dp in pixels, rounded to the nearest whole pixel
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * @return dp in pixels, unrounded
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * @return the screen width in pixels
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
