/*
 * Wraps a given view in a full-width, focusable popup that closes on outside touches and can dim
 * an activity while it shows. The two showing methods set the activity window's alpha to 0.5 and
 * remember the activity. onDismiss sets the alpha back to 1 and forgets the activity.
 */
package com.app.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.gj.doctor.R;

public class ChoicePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity activity;

    public ChoicePopupWindow(View view) {
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Fully transparent background drawable.
        ColorDrawable dw = new ColorDrawable(0x0000000);
        this.setBackgroundDrawable(dw);
        this.setOnDismissListener(this);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
    }

    @Override
    public void onDismiss() {
        // With no remembered activity nothing was dimmed, so there is nothing to restore.
        if (this.activity != null) {
            this.setWindowAlpha(this.activity, 1f);
            this.activity = null;
        }
    }

    public void showAsDropDownWithDim(Activity activity, View anchorView) {
        this.showAsDropDown(anchorView);
        // A null activity shows the popup without dimming; a non-null one replaces any activity
        // remembered before.
        if (activity != null) {
            this.activity = activity;
            this.setWindowAlpha(activity, 0.5f);
        }
    }

    public void showAtLocationWithDim(Activity activity, View anchorView, int gravity) {
        this.showAtLocation(anchorView, gravity, 0, 0);
        if (activity != null) {
            this.activity = activity;
            this.setWindowAlpha(activity, 0.5f);
        }
    }

    private void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
