/*
 * Robolectric test of the environment dialog on the login screen. With DLog.enabled set before the
 * screen opens, a long press on sign-in shows the dialog. Choosing 正式环境 and confirming changes the
 * base URL that requests use. @After sets logging off again so later tests do not run with it on.
 */
package com.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.app.AppRobot;
import com.app.net.common.Constraint;
import com.app.net.common.NetSource;
import com.app.ui.activity.R;
import com.app.ui.activity.account.AccountRobot;
import com.app.ui.bean.Constant;
import com.app.utiles.other.DLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.app.AppRobot.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 选择环境地址: a long press on 登录, in a build with logging on, switches the server. */
@RunWith(RobolectricTestRunner.class)
public class DialogOptionUrlTest {

    private Activity login;

    @Before
    public void startWithLogging() throws Exception {
        // Set before loginScreen, so the screen is built with logging on.
        DLog.enabled = true;
        login = AccountRobot.loginScreen();
    }

    @After
    public void restore() throws Exception {
        DLog.enabled = false;
    }

    @Test
    public void choosingAnEnvironmentPointsTheNextRequestAtIt() {
        // performLongClick returns true only when a long-click listener handled the press, so this
        // asserts the handler is there.
        assertTrue(login.findViewById(R.id.sign_in_button).performLongClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(Arrays.asList("正式环境", "测试环境", "确定")));

        AppRobot.findText(root, "正式环境").performClick();
        dialog.findViewById(R.id.submit_tv).performClick();

        // The live base URL is Constant.HOST with a trailing slash. Constraint and the Retrofit
        // instance from NetSource must both use it, with env type 0.
        String live = Constant.HOST + "/";
        assertEquals(live, Constraint.getBaseUrl());
        assertEquals(0, Constraint.getEnvType());
        assertEquals(live, NetSource.getRetrofit().baseUrl().toString());
        assertTrue(!dialog.isShowing());
    }

}
