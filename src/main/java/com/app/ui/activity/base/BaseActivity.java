/*
 * Base activity for the app's screens and the target of network callbacks through RequestBack. It
 * caches the launch Intent for extra lookups. Its OnBack handles login expiry and the two-step
 * version check, then chooses a toast from the reply message. It also provides overridable hooks
 * for a shared two-button dialog, a waiting dialog, a Handler and a TextWatcher. The launcher
 * badge is refreshed on pause and on back, based on whether the process is still in the foreground
 * and a user is logged in.
 */
package com.app.ui.activity.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.app.net.common.BaseManager;
import com.app.net.common.RequestBack;
import com.app.net.manager.app.AppManager;
import com.app.net.manager.system.CheckVersionManager;
import com.app.net.res.app.AppRes;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.DialogUpdateVersion;
import com.app.ui.dialog.OnDialogClick;
import com.app.ui.manager.permission.PermissionManager;
import com.app.ui.notification.BadgeUtil;
import com.app.utiles.other.APKInfo;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.DataSave;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.other.ToastUtile;

import java.io.Serializable;

public class BaseActivity extends AppCompatActivity implements RequestBack {

    /**
     * Set in onCreate, so anything that reads it, such as isLogin or the badge logic, must run
     * after super.onCreate.
     */
    public BaseApplication baseApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseApplication = (BaseApplication) getApplication();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showBadgeCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        showBadgeCount();
    }

    /**
     * In the foreground the badge is hidden. In the background with no logged-in user it is
     * cleared. Otherwise it shows the saved count, where a missing or non-numeric preference
     * becomes 0.
     */
    private void showBadgeCount() {
        if (!BaseApplication.isAppInBackground())
            BadgeUtil.hideBadge(this);
        else if (baseApplication.getSysDoc() == null)
            BadgeUtil.clearBadge(this);
        else {
            int number = NumberUtile.toInt(DataSave.getPreference(DataSave.badgeCountKey), 0);
            BadgeUtil.setBadgeCount(this, number);
        }
    }

    /**
     * Intent used for every extra lookup; it starts as getIntent() on first use and is replaced by
     * refreshIntent.
     */
    private Intent currentIntent;

    protected void refreshIntent(Intent intent) {
        currentIntent = intent;
        // Clears the cached extras bundle so the next getObjectExtra reads from the new Intent
        // rather than the old one.
        bundle = null;
    }

    protected String getStringExtra(String name) {
        if (currentIntent == null)
            currentIntent = getIntent();
        return currentIntent.getStringExtra(name);
    }

    protected int getStringToIntExtra(String name) {
        if (currentIntent == null)
            currentIntent = getIntent();
        int value = 0;
        try {
            // Both a missing extra (a null string) and non-numeric text make parseInt throw, so
            // "12" gives 12 while "abc" or no extra gives 0.
            value = Integer.parseInt(currentIntent.getStringExtra(name));
        } catch (Exception e) {
            // missing or not a number: fall back to 0
        }
        return value;
    }

    protected Serializable getObjectExtra(String name) {
        if (currentIntent == null)
            currentIntent = getIntent();
        // The extras bundle is cached after its first read, and only refreshIntent clears it.
        if (bundle == null)
            bundle = currentIntent.getExtras();
        if (bundle == null)
            return null;
        return bundle.getSerializable(name);
    }

    /**
     * Extras of currentIntent cached by getObjectExtra(String). Null means not yet read or reset
     * by refreshIntent.
     */
    private Bundle bundle;

    /**
     * Reads only the fixed "bean" key from the Intent passed in and leaves the cached Intent and
     * bundle alone.
     */
    protected Serializable getObjectExtra(Intent intent) {
        if (intent == null)
            return null;
        Bundle extras = intent.getExtras();
        if (extras == null)
            return null;
        return extras.getSerializable("bean");
    }

    public boolean isLogin() {
        // When no user is stored, this method toasts, opens the login screen and finishes the
        // current screen, so callers should stop their own work on false.
        if (baseApplication.getSysDoc() == null) {
            ToastUtile.showToast("请先登录");
            ActivityUtile.startActivity(LoginActivity.class);
            finish();
            return false;
        }
        return true;
    }

    private InputMethodManager imm;

    /**
     * The input manager is fetched once and reused. The window token comes from the view passed
     * in, so that view must be attached for hiding to work.
     */
    protected void setInputMethod(boolean isShow, View view) {
        if (imm == null)
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (isShow)
            imm.showSoftInput(view, 0);
        if (!isShow)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private CheckVersionManager mCheckVersionManager;
    /**
     * Whether an up-to-date result should still show a dialog. It is set on each appUpdate call
     * and read later when the app info arrives.
     */
    private boolean isshowDialog;
    /**
     * Minimum version string from the first check reply. Until that reply arrives it stays null,
     * and forced update is skipped.
     */
    private String minVersion;
    private AppManager appManager;

    /**
     * Starts a two-step check: CheckVersionManager's PRIMARY_CODE reply stores the minimum version
     * and submits AppManager, and its APP_INFO_CODE reply decides which dialog to show. Both
     * managers are created together on the first call.
     */
    public void appUpdate(boolean showDialog) {
        isshowDialog = showDialog;
        if (mCheckVersionManager == null) {
            mCheckVersionManager = new CheckVersionManager(this);
            appManager = new AppManager(this);
        }
        mCheckVersionManager.load();
    }

    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        switch (what) {
            // Opens the login screen but does not finish this one. The toast logic after the
            // switch still runs.
            case BaseManager.WHAT_LOGIN_INVALID:
                ActivityUtile.startActivity(LoginActivity.class);
                break;
            case AppManager.APP_INFO_CODE:
                AppRes appRes = (AppRes) object;
                if (appRes == null)
                    break;
                int appCode = NumberUtile.toInt(appRes.appBuildVersion);
                int code = NumberUtile.toInt(APKInfo.getInstance().getVersionCode());
                String minName = minVersion;
                String appName = APKInfo.getInstance().getVersionName();
                DLog.logError("Version", "appCode:" + appCode + " code:" + code + " minName:" + minName + " appName:" + appName);
                DialogUpdateVersion updateVersion = new DialogUpdateVersion(this);
                // A forced update comes first when a minimum version is known and
                // isVersionHigher(minVersion, installed name) holds. The build-code comparison is
                // then never consulted.
                if (!TextUtils.isEmpty(minVersion) && NumberUtile.isVersionHigher(minVersion, appName)) {
                    updateVersion.showUpdateInfo(appRes);
                    updateVersion.enableForceUpdate();
                    updateVersion.show();
                } else if (appCode > code || isshowDialog) {
                    if (appCode > code)
                        updateVersion.showUpdateInfo(appRes);
                    else
                        updateVersion.showLatestVersion(APKInfo.getInstance().getVersionName());
                    updateVersion.show();
                }
                break;
            case CheckVersionManager.PRIMARY_CODE:
                minVersion = (String) object;
                // The app info request is sent only after the minimum version is known, so the
                // comparison below sees it.
                appManager.submit();
                break;
            case CheckVersionManager.SECONDARY_CODE:
            case AppManager.APP_INFO_RETRY_CODE:
                // Blanking both strings keeps these replies from producing any toast below.
                other = "";
                msg = "";
                break;
        }
        // A message containing "升级" is replaced by a fixed, centered, long maintenance toast.
        // Otherwise msg is shown if present, and only then other.
        if (!TextUtils.isEmpty(msg) && msg.contains("升级"))
            ToastUtile.showToastWithDuration("您好，因系统维护升级,\n服务暂不可用，请稍后再试。", Gravity.CENTER, Toast.LENGTH_LONG);
        else if (!TextUtils.isEmpty(msg))
            ToastUtile.showToast(msg);
        else if (!TextUtils.isEmpty(other))
            ToastUtile.showToast(other);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the shared PermissionManager after the framework call, so pending
        // permission requests can complete.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The four click hooks all just dismiss the shared dialog when it exists. Subclasses override
     * them to act on the choice.
     */
    protected void onDialogLeftClick(int index) {
        if (dialogFunctionSelect == null)
            return;
        dialogFunctionSelect.dismiss();
    }

    protected void onDialogLeftClick() {
        if (dialogFunctionSelect == null)
            return;
        dialogFunctionSelect.dismiss();
    }

    protected void onDialogRightClick(int index) {
        if (dialogFunctionSelect == null)
            return;
        dialogFunctionSelect.dismiss();
    }

    protected void onDialogRightClick() {
        if (dialogFunctionSelect == null)
            return;
        dialogFunctionSelect.dismiss();
    }

    /**
     * Click listener that forwards each dialog button, with or without an index, to the matching
     * overridable hook on this activity.
     */
    public class DialogSelect implements OnDialogClick {

        @Override
        public void onLeftClickAt(int idx) {
            onDialogLeftClick(idx);
        }

        @Override
        public void onLeftClick() {
            onDialogLeftClick();
        }

        @Override
        public void onRightClickAt(int idx) {
            onDialogRightClick(idx);
        }

        @Override
        public void onRightClick() {
            onDialogRightClick();
        }
    }

    /**
     * Shared two-button dialog, created lazily by subclasses; null until then, which the click
     * hooks check for.
     */
    protected DialogFunctionSelect dialogFunctionSelect;


    //disable the sizing setting for android phone
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // fontScale is pinned to 1 on every getResources call, so the system font size setting
        // does not change text sizes in the app.
        config.fontScale = 1;//1 设置正常字体大小的倍数
        res.updateConfiguration(null, null);
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private DialogCustomWaiting dialog;

    /**
     * The waiting dialog is created on first show and reused; dismissing before any show does
     * nothing.
     */
    protected void dialogShow() {
        if (dialog == null)
            dialog = new DialogCustomWaiting(this);
        dialog.show();
    }

    protected void dialogDismiss() {
        if (dialog == null)
            return;
        dialog.dismiss();
    }


    private Handler activityHandler;

    /**
     * Handler created lazily on the thread of the first call, with the no-argument constructor
     * binding it to that thread's Looper. Its messages go to activityHandleMessage.
     */
    protected Handler getActivityHandler() {
        if (activityHandler == null)
            activityHandler = new ActivityHandler();
        return activityHandler;
    }

    class ActivityHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            activityHandleMessage(msg);
        }
    }

    /**
     * Empty hook for subclasses that post messages through getActivityHandler.
     */
    public void activityHandleMessage(Message msg) {

    }

    /**
     * TextWatcher that forwards all three callbacks to this activity's overridable methods, so one
     * subclass can watch fields without its own watcher class.
     */
    public class TextChangeListener implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            BaseActivity.this.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            BaseActivity.this.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            BaseActivity.this.afterTextChanged(s);
        }
    }

    protected void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    protected void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    protected void afterTextChanged(Editable s) {

    }
}
