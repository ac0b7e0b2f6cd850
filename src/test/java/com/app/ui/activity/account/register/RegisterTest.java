/*
 * Robolectric tests of doctor registration, each starting at the phone step opened from the login
 * screen. The full path runs through four steps. The first takes the phone, code and password, and
 * the second the name and ID number. The third takes hospital and department picked from lists
 * plus a title, and the last is the picture step, left through the bar button. The test then
 * checks the new backend row and logs in. The other test shows a wrong code and a bad ID number
 * each refused with a toast and no new screen.
 */
package com.app.ui.activity.account.register;

import android.app.Activity;

import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.account.AccountRobot;
import com.app.ui.activity.account.CompleteActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitForNext;
import static com.app.AppRobot.settle;
import static com.app.ui.activity.account.AccountRobot.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String MOBILE = "13900000099";

    private Activity login;
    private Activity phone;

    /** From the launcher to the login screen, then 注册. */
    @Before
    public void openRegister() throws Exception {
        login = AccountRobot.loginScreen();
        tap(login, R.id.register_tv);
        phone = next();
        assertTrue(phone instanceof RegisterPhoneActivity);
    }

    @Test
    public void newDoctorRegistersInFourStepsAndLogsIn() throws Exception {
        type(phone, R.id.phone_et, MOBILE);
        tap(phone, R.id.register_code_btn);
        type(phone, R.id.code_et, smsCode(MOBILE));
        type(phone, R.id.password_et, "abc123");
        tap(phone, R.id.register_in_button);

        Activity user = waitForNext();
        assertTrue(user instanceof RegisteUserDataActivity);
        type(user, R.id.user_name_et, "陈医生");
        type(user, R.id.user_number_et, "11010519491231002X");
        tap(user, R.id.submit_in_button);

        Activity work = next();
        assertTrue(work instanceof RegisteWorkDataActivity);
        // settle lets pending work finish before the hospital picker opens, and again after a
        // hospital is chosen before the department picker opens.
        settle();
        tap(work, R.id.hos_name_iv);
        AccountRobot.pickFromLatestList("第二人民医院");
        settle();
        tap(work, R.id.dep_name_iv);
        AccountRobot.pickFromLatestList("儿科");
        type(work, R.id.work_name_et, "主治医师");
        assertTrue(texts(work).containsAll(java.util.Arrays.asList("第二人民医院", "儿科")));
        tap(work, R.id.submit_in_button);

        Activity picture = next();
        assertTrue(picture instanceof RegistePictureDataActivity);
        // The picture step is left through the bar button without adding pictures, and
        // registration still completes.
        tap(picture, R.id.bar_right_tv);
        Activity done = waitForNext();
        assertTrue(done instanceof CompleteActivity);
        assertTrue(texts(done).contains("注册成功"));

        // The new row is found by the registering mobile; every name, place and title entered must
        // be stored in it.
        JsonNode doc = AccountRobot.row("doctors", d -> MOBILE.equals(d.path("docMobile").asText()));
        assertEquals("陈医生", doc.path("docName").asText());
        assertEquals("第二人民医院", doc.path("docHosName").asText());
        assertEquals("儿科", doc.path("docDeptName").asText());
        assertEquals("主治医师", doc.path("docTitle").asText());

        // The login screen from setup is still alive under the flow and is reused to log in with
        // the new account.
        MainActivity main = AccountRobot.logIn(login, MOBILE, "abc123");
        assertTrue(texts(main).contains("陈医生"));
    }

    @Test
    public void wrongCodeAndBadIdCardAreRefused() throws Exception {
        type(phone, R.id.phone_et, MOBILE);
        tap(phone, R.id.register_code_btn);
        String code = smsCode(MOBILE);
        // Any six digits other than the real code will do: 111111 if the real code is 000000,
        // otherwise 000000.
        type(phone, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        type(phone, R.id.password_et, "abc123");
        tap(phone, R.id.register_in_button);
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The refused attempt leaves the phone screen open. The retry below types the real code
        // there and moves on.
        assertNull(next());

        type(phone, R.id.code_et, code);
        tap(phone, R.id.register_in_button);
        Activity user = waitForNext();
        type(user, R.id.user_name_et, "陈医生");
        // This ID differs from the accepted one only in its last character and is refused with a
        // toast.
        type(user, R.id.user_number_et, "110105194912310021");
        tap(user, R.id.submit_in_button);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }
}
