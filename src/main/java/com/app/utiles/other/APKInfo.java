/*
 * Lazily created single instance whose methods read package, screen and network facts, mostly
 * through the application context held by BaseApplication.
 */
package com.app.utiles.other;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.ui.activity.base.BaseApplication;

/**
 * Facts about the installed app and the device it runs on.
 */
public class APKInfo {

    private static APKInfo instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static APKInfo getInstance() {
        if (instance == null)
            instance = new APKInfo();
        return instance;
    }

    private PackageInfo getPackageInfo() {
        Context context = BaseApplication.appContext;
        // A failed lookup yields null, which the version getters turn into "0" and an empty
        // string.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public String getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public String getAppName() {
        Context context = BaseApplication.appContext;
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public int getScreenWidth() {
        return DensityUtils.getScreenWidth(BaseApplication.appContext);
    }

    /**
     * Rounds to whole pixels through DensityUtils.dp2px using the application's screen density.
     */
    public int dpToPx(int dp) {
        return DensityUtils.dp2px(BaseApplication.appContext, dp);
    }

    /**
     * @return the ConnectivityManager type of the active network, or -1 without one
     */
    public int getNetworkType(Context context) {
        // A missing ConnectivityManager is treated like having no active network and also gives
        // -1.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}
