/*
 * Robolectric test of changing the bound phone number. The code screen verifies the current
 * number, the modify screen takes the new number and its own code, and the completion screen leads
 * back to login. The test then checks the doctor's row in the backend and logs in with the new
 * number and the unchanged password.
 */
package com.app.ui.activity.account.phone;

import android.app.Activity;

import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.account.AccountRobot;
import com.app.ui.activity.account.CompleteActivity;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.account.password.PasswordCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.account.AccountRobot.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhoneModifyTest {

    private static final String OLD = "13800000001";
    private static final String NEW = "13800000077";

    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        main = AccountRobot.logIn(AccountRobot.loginScreen(), OLD, "123456");
    }

    @Test
    public void boundPhoneChangesWithCodesToOldAndNewNumberThenNewNumberLogsIn() throws Exception {
        tap(main, R.id.user_accountAbout_tv);
        Activity about = next();
        tap(about, R.id.user_changephone_tv);
        Activity oldPhone = next();
        assertTrue(oldPhone instanceof PasswordCodeActivity);
        // The code screen shows the current number, so only the code obtained for it is typed.
        assertTrue(texts(oldPhone).containsAll(java.util.Arrays.asList("请验证当前手机号", OLD)));
        tap(oldPhone, R.id.register_code_btn);
        type(oldPhone, R.id.code_et, smsCode(OLD));
        tap(oldPhone, R.id.password_in_button);

        Activity newPhone = waitForNext();
        assertTrue(newPhone instanceof PhoneModifyActivity);
        type(newPhone, R.id.phone_et, NEW);
        // A separate code is requested and read for the new number; each number's code is entered
        // on its own screen.
        tap(newPhone, R.id.register_code_btn);
        type(newPhone, R.id.code_et, smsCode(NEW));
        tap(newPhone, R.id.password_in_button);

        Activity done = waitForNext();
        assertTrue(done instanceof CompleteActivity);
        assertTrue(texts(done).contains("成功修改绑定手机号"));
        // The seeded doctor's row, found by id, must now hold the new number.
        assertEquals(NEW, AccountRobot.row("doctors", d -> "d1001".equals(d.path("docId").asText()))
                .path("docMobile").asText());

        tap(done, R.id.login_tv);
        // As after a password change, the completion screen starts MainActivity and then
        // LoginActivity; the first is discarded.
        next();
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        // The login screen already shows the new number.
        assertTrue(texts(login).contains(NEW));
        MainActivity again = AccountRobot.logIn(login, NEW, "123456");
        assertTrue(texts(again).contains("王医生"));
    }
}
