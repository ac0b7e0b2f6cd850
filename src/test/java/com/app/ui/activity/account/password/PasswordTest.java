/*
 * Robolectric tests of the password reset and change flows. Both pass through the code screen: a
 * code is requested for the number, obtained through smsCode and typed. Next comes the update
 * screen, where the new password is entered twice, and then a completion screen. The reset starts
 * at login and shows the old password refused and the new one accepted. The change starts at the
 * account screen and ends back at login. There the new password logs in and also opens the income
 * screen's password gate.
 */
package com.app.ui.activity.account.password;

import android.app.Activity;
import android.app.Dialog;

import com.app.rest.RestRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.account.AccountAboutActivity;
import com.app.ui.activity.account.AccountRobot;
import com.app.ui.activity.account.CompleteActivity;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.account.MineIncomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.account.AccountRobot.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private static final String MOBILE = "13800000001";

    private Activity login;

    @Before
    public void startApp() throws Exception {
        login = AccountRobot.loginScreen();
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndOnlyTheNewOneLogsIn() throws Exception {
        tap(login, R.id.forget_psw_tv);
        // The same code activity serves both flows; its shown text tells which flow it is running.
        Activity code = next();
        assertTrue(code instanceof PasswordCodeActivity);
        assertTrue(texts(code).contains("忘记密码"));
        type(code, R.id.phone_et, MOBILE);
        tap(code, R.id.register_code_btn);
        type(code, R.id.code_et, smsCode(MOBILE));
        tap(code, R.id.password_in_button);

        Activity update = waitForNext();
        assertTrue(update instanceof PasswordUpdateActivity);
        type(update, R.id.password_et, "newpass1");
        // A mismatched confirmation is refused with a toast and the screen stays; only the
        // matching retry below moves on.
        type(update, R.id.confirm_password_et, "newpass2");
        tap(update, R.id.submit_in_button);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(update, R.id.confirm_password_et, "newpass1");
        tap(update, R.id.submit_in_button);
        Activity done = waitForNext();
        assertTrue(done instanceof CompleteActivity);
        assertTrue(texts(done).contains("设置成功"));

        // The original login screen is still alive under the reset flow and is reused. The old
        // password must now fail with the server's dialog.
        type(login, R.id.phone_et, MOBILE);
        type(login, R.id.password_et, "123456");
        tap(login, R.id.sign_in_button);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号或密码错误"));
        Dialog refused = ShadowDialog.getLatestDialog();
        refused.dismiss();
        // After the dialog is dismissed, no screen has been started by the refused login.
        assertNull(next());

        MainActivity main = AccountRobot.logIn(login, MOBILE, "newpass1");
        assertTrue(texts(main).contains("王医生"));
    }

    @Test
    public void passwordChangedFromAccountScreenLogsOutAndTheNewOneLogsInAndOpensMyIncome() throws Exception {
        MainActivity main = AccountRobot.logIn(login, MOBILE, "123456");
        tap(main, R.id.user_accountAbout_tv);
        Activity about = next();
        assertTrue(about instanceof AccountAboutActivity);
        tap(about, R.id.user_password_tv);
        Activity code = next();
        assertTrue(texts(code).contains("修改密码"));
        // In the change flow the account's number is already shown, so only the code is typed.
        assertTrue(texts(code).contains(MOBILE));
        tap(code, R.id.register_code_btn);
        type(code, R.id.code_et, smsCode(MOBILE));
        tap(code, R.id.password_in_button);

        Activity update = waitForNext();
        type(update, R.id.password_et, "changed9");
        type(update, R.id.confirm_password_et, "changed9");
        tap(update, R.id.submit_in_button);
        Activity done = waitForNext();
        assertTrue(done instanceof CompleteActivity);
        assertTrue(texts(done).contains("密码修改成功"));

        // Leaving this completion screen starts MainActivity and then LoginActivity, so two next()
        // calls are needed to reach login.
        tap(done, R.id.login_tv);
        Activity loggedOut = next();
        assertTrue(loggedOut instanceof MainActivity);
        Activity again = next();
        assertTrue(again instanceof LoginActivity);
        main = AccountRobot.logIn(again, MOBILE, "changed9");
        assertTrue(texts(main).contains("王医生"));
        // The income entry asks for a password before opening; the changed password passes that
        // gate too.
        RestRobot.tapInMeTab(main, R.id.user_income_tv);
        Activity gate = next();
        type(gate, R.id.password_et, "changed9");
        tap(gate, R.id.bar_right_tv);
        assertTrue(waitForNext() instanceof MineIncomeActivity);
    }
}
