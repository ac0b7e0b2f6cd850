/*
 * Full-width popup around a given view that, unlike CustomPopupWindow, accepts outside touches and
 * plays the PopupAnimation style. The dimmed show methods darken the given activity to half alpha
 * and remember it, and onDismiss restores full alpha and forgets the activity.
 */
package com.app.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.gj.doctor.R;

public class ChoicePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity dimActivity;

    public ChoicePopupWindow(View view){
        setContentView(view);
        setWidth( WindowManager.LayoutParams.FILL_PARENT);
        setHeight( WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(this);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
    }

    @Override
    public void onDismiss() {
        if(null!=dimActivity) {
            setActivityAlpha(dimActivity,1f);
            // Cleared so the restore happens once per dim.
            dimActivity=null;
        }
    }

    public void showDropDownDimmed(Activity activity,View view) {
        showAsDropDown(view);
        // A null activity shows the popup without dimming and leaves any remembered activity in
        // place.
        if(null!=activity) {
            this.dimActivity = activity;
            setActivityAlpha(activity, 0.5f);
        }
    }

    public void showAtLocationDimmed(Activity activity,View parent, int gravity) {
        showAtLocation(parent, gravity, 0, 0);
        if(null!=activity) {
            this.dimActivity = activity;
            setActivityAlpha(activity, 0.5f);
        }
    }

    private void setActivityAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
