package com.app;

import android.app.Activity;

import com.app.ui.activity.R;
import com.app.ui.activity.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the host's part. It starts the backend stand-in, points the app at
 * it, launches the launcher activity and prints each screen it reaches; with -Dmobile and
 * -Dpassword it also logs in. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + AppRobot.backend().baseUrl());
        Activity screen = AppRobot.launch(LaunchActivity.class);
        print(screen);
        while ((screen = AppRobot.next()) != null || (screen = afterSplash()) != null) {
            print(screen);
            String mobile = System.getProperty("mobile");
            if (screen.getClass().getSimpleName().equals("LoginActivity") && mobile != null) {
                AppRobot.type(screen, R.id.phone_et, mobile);
                AppRobot.type(screen, R.id.password_et, System.getProperty("password", ""));
                AppRobot.tap(screen, R.id.sign_in_button);
                System.out.println("-- login as " + mobile);
                print(AppRobot.waitForNext());
                return;
            }
        }
    }

    private static Activity afterSplash() {
        AppRobot.idleFor(3000);
        return AppRobot.next();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName() + " " + AppRobot.texts(screen));
    }
}
