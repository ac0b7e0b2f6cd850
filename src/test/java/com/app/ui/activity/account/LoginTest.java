/*
 * Robolectric tests of the login flow, driven through AppRobot. Setup starts the backend, launches
 * the launcher screen, idles 3000 ms past the splash and expects the login screen. One test logs
 * in with the seeded account and shows the next launch skipping login. Another leaves the splash
 * with Back. The others cover a wrong password answered by the server's message in a dialog, and
 * input checks that end in a toast.
 */
package com.app.ui.activity.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.app.AppRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.launch.LaunchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Activity login;

    /** From the launcher, through the splash, to the login screen. */
    @Before
    public void startApp() throws Exception {
        AppRobot.backend();
        AppRobot.launch(LaunchActivity.class);
        // The splash is taken off the started-activity queue but not used; only its countdown
        // matters here.
        Activity splash = next();
        // Advancing the clock 3000 ms lets the splash countdown run out so it starts the next
        // screen.
        AppRobot.idleFor(3000);
        login = next();
        assertTrue(login instanceof LoginActivity);
    }

    @Test
    public void seededDoctorReachesMainAndIsRememberedAtNextStart() {
        type(login, R.id.phone_et, "13800000001");
        type(login, R.id.password_et, "123456");
        tap(login, R.id.sign_in_button);
        Activity main = waitForNext();
        assertTrue(main instanceof MainActivity);
        assertTrue(texts(main).contains("王医生 第一人民医院"));

        // A second launch after a successful login must go from the splash straight to
        // MainActivity, which shows the login was stored.
        AppRobot.launch(LaunchActivity.class);
        next();
        AppRobot.idleFor(3000);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void backDuringTheSplashCountdownOpensNoScreenLater() throws Exception {
        AppRobot.launch(LaunchActivity.class);
        // The splash is built by hand from the intent the launcher started, so the test holds its
        // controller and can drive its lifecycle itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        splash.get().onBackPressed();
        // The system destroys the screen that Back finished.
        splash.pause().stop().destroy();
        // If the countdown were still armed after the destroy, this 3000 ms idle would start a
        // screen and next() would not be null.
        AppRobot.idleFor(3000);
        assertNull(next());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageInTheDialog() {
        type(login, R.id.phone_et, "13800000001");
        type(login, R.id.password_et, "654321");
        tap(login, R.id.sign_in_button);
        // The reply arrives asynchronously, so the wait needs a dialog that is both showing and
        // carrying the server's message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号或密码错误"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("重新输入"));
        // The refused password is cleared from its field, and no screen is started.
        assertEquals("", ((android.widget.TextView) login.findViewById(R.id.password_et)).getText().toString());
        assertNull(next());
    }

    @Test
    public void emptyMobileAndShortPasswordAreRefusedBeforeSending() {
        // An empty phone number is checked first. The second attempt has a phone but a
        // three-character password, and gets the length-error string from resources.
        type(login, R.id.phone_et, "");
        type(login, R.id.password_et, "123456");
        tap(login, R.id.sign_in_button);
        assertEquals("请输入您的账号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.phone_et, "13800000001");
        type(login, R.id.password_et, "123");
        tap(login, R.id.sign_in_button);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_password_length_error),
                ShadowToast.getTextOfLatestToast());
    }
}
