/*
 * Shows toasts through one shared static Toast, so a new message cancels the one on screen instead
 * of queuing behind it. Every path ends in showToastWithGravity or showToastWithDuration, which
 * use BaseApplication.appContext, so that context must be set before the first call. BOTTOM
 * gravity is raised by a y offset of 100; other gravities get no offset.
 */
package com.app.utiles.other;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.app.ui.activity.base.BaseApplication;

public class ToastUtile {
    /**
     * The toast most recently created here, or null before the first one.
     */
    private static Toast toast;

    public static void showToastRes(int resid) {
        showToastResWithGravity(resid, Gravity.BOTTOM);
    }

    public static void showToast(String message) {
        showToastWithGravity(message, Gravity.BOTTOM);
    }

    /**
     * Does nothing when context is not an Activity. Otherwise it posts the toast to that
     * activity's UI thread, since Toast needs a looper thread.
     */
    public static void showToastOnUiThread(Context context, final String message) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    showToastWithGravity(message, Gravity.BOTTOM);
                }
            });
        }
    }

    public static void showToastResWithGravity(int resid, int gravity) {
        showToastWithGravity(BaseApplication.appContext.getString(resid), gravity);
    }

    public static void showToastWithGravity(String message, int gravity) {
        if (toast == null) {
            try {
                toast = Toast.makeText(BaseApplication.appContext, message, Toast.LENGTH_SHORT);
                if (gravity == Gravity.BOTTOM) {
                    toast.setGravity(gravity, 0, 100);
                } else {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            } catch (Exception e) {
            }
        } else {
            //保持只弹一个
            toast.cancel();
            // Clearing the field after cancel sends the recursive call into the creation branch,
            // so the recursion goes only one level deep.
            toast = null;
            showToastWithGravity(message, gravity);
        }

    }

    /**
     * Same flow as showToastWithGravity, except that duration (such as Toast.LENGTH_LONG) is
     * passed straight to makeText.
     */
    public static void showToastWithDuration(String message, final int gravity, int duration) {
        if (toast == null) {
            try {
                toast = Toast.makeText(BaseApplication.appContext, message, duration);
                if (gravity == Gravity.BOTTOM) {
                    toast.setGravity(gravity, 0, 100);
                } else {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            } catch (Exception e) {
            }
        } else {
            //保持只弹一个
            toast.cancel();
            toast = null;
            showToastWithDuration(message, gravity, duration);
        }

    }

}
