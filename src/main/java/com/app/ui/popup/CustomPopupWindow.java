/*
 * Full-width, wrap-height popup around a given content view, used as the base of
 * ArtSettingPopWindow. It listens to its own dismissal. The dimmed show methods lower the given
 * activity's alpha to 0.5 and remember it, and onDismiss restores 1 and forgets it, so each dim is
 * undone once.
 */
package com.app.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity dimActivity;

    public CustomPopupWindow(View view){
        setContentView(view);
        setWidth( WindowManager.LayoutParams.FILL_PARENT);
        setHeight( WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        if(null!=dimActivity) {
            setActivityAlpha(dimActivity,1f);
            dimActivity=null;
        }
    }

    public void showDropDownDimmed(Activity activity,View view) {
        showAsDropDown(view);
        if(null!=activity) {
            this.dimActivity = activity;
            setActivityAlpha(activity, 0.5f);
        }
    }

    public void showAtLocationDimmed(Activity activity,View view, int gravity) {
        // Shown at offset 0,0 relative to the gravity; a null activity skips the dim.
        showAtLocation(view, gravity, 0, 0);
        if(null!=activity) {
            this.dimActivity = activity;
            setActivityAlpha(activity, 0.5f);
        }
    }

    /**
     * Gravity.NO_GRAVITY places the window at x, y from the top-left. This show never dims the activity.
     */
    public void showAtOffset(View view, int x, int y){
        super.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    private void setActivityAlpha(Activity activity, float alpha) {
        // Needs a non-null activity; both show methods and onDismiss check before calling.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
