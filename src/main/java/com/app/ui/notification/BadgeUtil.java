package com.app.ui.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.app.utiles.other.DLog;
import com.app.utiles.other.DataSave;

/**
 * Number badge on the launcher icon, sent to the launchers that take it by broadcast. The count
 * itself is kept under DataSave.badgeCountKey.
 */
public class BadgeUtil {

    /**
     * Shows count on the icon and keeps it.
     */
    public static void setBadgeCount(Context context, int count) {
        if (count < 0) {
            count = 0;
        }
        DataSave.putPreference(DataSave.badgeCountKey, String.valueOf(count));
        showBadge(context, count);
    }

    /**
     * Removes the badge from the icon; the kept count stays for the next setBadgeCount.
     */
    public static void hideBadge(Context context) {
        showBadge(context, 0);
    }

    /**
     * Removes the badge and resets the kept count to 0.
     */
    public static void clearBadge(Context context) {
        DataSave.putPreference(DataSave.badgeCountKey, "0");
        showBadge(context, 0);
    }

    private static void showBadge(Context context, int count) {
        String launcherClass = getLauncherClassName(context);
        if (launcherClass == null) {
            return;
        }
        String packageName = context.getPackageName();
        try {
            // Samsung, LG and most AOSP-based launchers.
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", packageName);
            intent.putExtra("badge_count_class_name", launcherClass);
            context.sendBroadcast(intent);
            // Sony.
            Intent sony = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
            sony.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcherClass);
            sony.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0);
            sony.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(count));
            sony.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", packageName);
            context.sendBroadcast(sony);
            // HTC.
            Intent htc = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
            htc.putExtra("com.htc.launcher.extra.COMPONENT",
                    new ComponentName(packageName, launcherClass).flattenToShortString());
            htc.putExtra("com.htc.launcher.extra.COUNT", count);
            context.sendBroadcast(htc);
        } catch (Exception e) {
            DLog.logError("BadgeUtil", "" + e.getMessage());
        }
    }

    private static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        return intent.getComponent().getClassName();
    }
}
