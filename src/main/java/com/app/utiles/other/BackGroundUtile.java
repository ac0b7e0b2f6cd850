package com.app.utiles.other;

import android.app.Activity;
import android.view.WindowManager;

public class BackGroundUtile {

    /**
     * Dims the activity's window, e.g. behind a popup: 1 is fully visible, 0.5 half transparent.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
