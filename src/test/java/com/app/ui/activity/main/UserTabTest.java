/*
 * Covers the user tab: the doctor's profile fields, the screen each menu entry starts, the
 * prescription notice, the notification guide page, and logout followed by a fresh launch.
 * assertOpens taps an entry and reads the next started intent, so each tap must start exactly one
 * activity, or later checks read the wrong intent.
 */
package com.app.ui.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.account.AccountAboutActivity;
import com.app.ui.activity.account.DocAccessActivity;
import com.app.ui.activity.account.DocCardActivity;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.account.UesHelpActivity;
import com.app.ui.activity.account.UserDataActivity;
import com.app.ui.activity.article.ArticlePagerActivity;
import com.app.ui.activity.bank.MoneyPasswordActivity;
import com.app.ui.activity.launch.LaunchActivity;
import com.app.ui.activity.promotion.MinePromotionActivity;
import com.app.ui.activity.webview.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserTabTest extends MainScreenTestBase {

    /**
     * Robolectric keeps started intents in a queue; this removes and returns the oldest one, or
     * null when the queue is empty.
     */
    private static Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void assertOpens(int entry, Class<?> screen) {
        tap(main, entry);
        assertEquals(screen.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void showsTheDoctorAndOpensEachEntry() {
        tap(main, R.id.main_user_tv);
        // These values come from the logged-in doctor's profile as the backend serves it.
        assertEquals("王医生", ((TextView) main.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals("第一人民医院", ((TextView) main.findViewById(R.id.user_hos_tv)).getText().toString());
        assertEquals("主任医师", ((TextView) main.findViewById(R.id.user_post_tv)).getText().toString());

        assertOpens(R.id.user_head_rt, UserDataActivity.class);
        assertOpens(R.id.user_namecard_tv, DocCardActivity.class);
        assertOpens(R.id.user_myarticle_tv, ArticlePagerActivity.class);
        assertOpens(R.id.user_income_tv, MoneyPasswordActivity.class);
        assertOpens(R.id.user_evaluate_tv, DocAccessActivity.class);
        assertOpens(R.id.user_Instructions_tv, UesHelpActivity.class);
        assertOpens(R.id.user_accountAbout_tv, AccountAboutActivity.class);
        assertOpens(R.id.user_promotion_tv, MinePromotionActivity.class);

        // Prescriptions are not open to this doctor: the pilot notice instead.
        tap(main, R.id.user_prescription_tv);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("很抱歉，开处方功能在试点中，暂未全面开放"));
        // Confirms the notice so the dialog closes before the next tap; the short idle lets the
        // dismissal run.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_right_tv).performClick();
        AppRobot.idleFor(10);

        // 消息通知: the guide page whose address the server keeps.
        tap(main, R.id.mine_inform_tv);
        // A one-element array lets the lambda store the intent it polls, since locals captured by
        // a lambda must be effectively final.
        Intent[] guide = new Intent[1];
        // The guide opens only after its address has been fetched, so the queue is polled until an
        // intent appears.
        waitFor(() -> (guide[0] = opened()) != null);
        assertEquals(WebActivity.class.getName(), guide[0].getComponent().getClassName());
        // The arg1 extra carries this title text to WebActivity.
        assertEquals("Android打开通知指南", guide[0].getStringExtra("arg1"));
    }

    @Test
    public void logoutReturnsToLoginAndANewStartShowsLogin() {
        tap(main, R.id.main_user_tv);
        tap(main, R.id.user_exit_rl);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("您确定退出登录吗？"));
        confirm.findViewById(R.id.select_right_tv).performClick();
        // After logout, the two next() calls must yield MainActivity and then LoginActivity, in
        // that order.
        assertTrue(next() instanceof MainActivity);
        assertTrue(next() instanceof LoginActivity);

        AppRobot.launch(LaunchActivity.class);
        // The first next() after launch is the launch screen itself and is discarded; the 3000 ms
        // idle gives it time to move on before the following screen is read.
        next();
        AppRobot.idleFor(3000);
        Activity again = next();
        // A fresh start after logout lands on login, so the logged-out state persists across
        // launches.
        assertTrue(again instanceof LoginActivity);
    }
}
