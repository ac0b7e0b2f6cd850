/*
 * Checks the withdrawal password gate that stands in front of 我的收入. Setup logs in, taps the income
 * entry in the me tab, and expects the gate screen. The tests submit a wrong password, then the
 * right one, then one too short to send. Each attempt is judged by its toast and by whether a new
 * screen opens.
 */
package com.app.ui.activity.bank;

import com.app.AppRobot;
import android.app.Activity;

import com.app.rest.RestRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.account.MineIncomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MoneyPasswordTest {

    private Activity gate;

    /** Logged in, "me" tab, 我的收入: the withdrawal password gate. */
    @Before
    public void openGate() throws Exception {
        RestRobot.tapInMeTab(AppRobot.loginToMain(), R.id.user_income_tv);
        gate = next();
        assertTrue(gate instanceof MoneyPasswordActivity);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneOpensMyIncome() {
        type(gate, R.id.password_et, "654321");
        tap(gate, R.id.bar_right_tv);
        // The wrong password is refused by the backend's reply, so the toast is waited for.
        waitFor(() -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A null from next() shows that the refusal started no screen.
        assertNull(next());

        type(gate, R.id.password_et, "123456");
        tap(gate, R.id.bar_right_tv);
        // The right password must lead straight to the income screen.
        assertTrue(waitForNext() instanceof MineIncomeActivity);
    }

    @Test
    public void shortPasswordIsRefusedBeforeSending() {
        type(gate, R.id.password_et, "123");
        tap(gate, R.id.bar_right_tv);
        // The toast is read at once without waiting, so the three-digit input must be refused
        // before any request is made.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_password_length_error),
                ShadowToast.getTextOfLatestToast());
    }
}
