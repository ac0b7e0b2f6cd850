/*
 * Tests two add-number forms after a login: PlusActivity, opened with a patient id, and
 * PlusActivity1, opened with a patient object. Both set a date through the platform date picker
 * (pickDay) and a half day through a popup sheet (pickHalfDay). After submitting, each test reads
 * the stored row back from the backend's "plusAppointments" table through plus(). The first test
 * also checks the toast for each missing field. The second checks that the submit button stays
 * disabled until both date and half day are set.
 */
package com.app.ui.activity.plus;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.net.res.account.SysPat;
import com.app.net.res.pat.FollowDocpatResult;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.ui.activity.check.ReportSteps.open;
import static com.app.ui.activity.check.ReportSteps.text;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlusFormTest {

    /**
     * Always two days after the day the test runs. It is compared in LocalDate.toString() form,
     * such as 2024-03-05 style yyyy-MM-dd, with both the form field and the stored arrangeTime.
     */
    private final LocalDate day = LocalDate.now().plusDays(2);

    @Before
    public void logIn() throws Exception {
        AppRobot.loginToMain();
    }

    /** Picks the day in the date picker the form opened. */
    private void pickDay() {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 and LocalDate counts them from 1, hence the minus
        // one: month 3 of a LocalDate is set as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the callbacks posted by the positive button before the form field is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 上午 or 下午 in the half-day sheet. */
    private static void pickHalfDay(String halfDay) {
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Every touchable view in the popup is checked, and each TextView whose text equals the
        // label is clicked. A label that matches nothing clicks nothing, and a later assertion
        // fails.
        for (View v : sheet.getTouchables())
            if (v instanceof TextView && halfDay.equals(((TextView) v).getText().toString()))
                v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonNode plus(String patId) throws Exception {
        // Returns the first row for the patient id, or null when the table has none.
        for (JsonNode plus : AppRobot.backend().table("plusAppointments"))
            if (plus.path("patId").asText().equals(patId))
                return plus;
        return null;
    }

    @Test
    public void plusFormForAPatientNeedsADateThenSubmits() throws Exception {
        // The form opens with no patient object and the id "p02". Hospital and department are
        // already filled in when it appears.
        PlusActivity form = open(PlusActivity.class, null, "p02");
        assertEquals("第一人民医院", text(form, R.id.plus_hospital_et));
        assertEquals("心内科", text(form, R.id.plus_dept_et));
        tap(form, R.id.doc_plus_btn);
        // The toasts come field by field: no date gives "请选择日期", and a date with no half day gives
        // "请选择上下午". The checks therefore follow that order.
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        tap(form, R.id.plus_time_rl);
        pickDay();
        assertEquals(day.toString(), text(form, R.id.plus_time_tv));
        tap(form, R.id.doc_plus_btn);
        assertEquals("请选择上下午", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.plus_am_rl);
        // "下午" is stored as "PM" in arrangeAmpm. In the second test "上午" is stored as "AM".
        pickHalfDay("下午");
        AppRobot.type(form, R.id.doc_remark_tv, "复查心电图");
        tap(form, R.id.doc_plus_btn);
        // Success is detected by the form finishing, and the stored row is read only after that.
        waitFor(form::isFinishing);
        JsonNode plus = plus("p02");
        assertNotNull(plus);
        assertEquals(Arrays.asList(day.toString(), "PM", "第一人民医院", "心内科", "复查心电图"), Arrays.asList(
                plus.path("arrangeTime").asText(), plus.path("arrangeAmpm").asText(), plus.path("hosName").asText(),
                plus.path("deptName").asText(), plus.path("remark").asText()));
    }

    @Test
    public void plusFormWithThePatientChosenSubmitsOnceComplete() throws Exception {
        FollowDocpatVoResult pat = new FollowDocpatVoResult();
        pat.sysPat = new SysPat();
        pat.sysPat.patId = "p03";
        pat.sysPat.patName = "王强";
        pat.sysPat.patGender = "M";
        pat.sysPat.age = "47";
        pat.followDocpat = new FollowDocpatResult();
        pat.followDocpat.patId = "p03";
        PlusActivity1 form = open(PlusActivity1.class, pat);
        // Gender "M" and age "47" set above appear as "男     47岁".
        assertTrue(texts(form).containsAll(Arrays.asList("王强", "男     47岁")));
        assertTrue(!form.findViewById(R.id.doc_plus_btn).isEnabled());

        tap(form, R.id.plus_time_rl);
        pickDay();
        tap(form, R.id.plus_am_rl);
        pickHalfDay("上午");
        assertTrue(form.findViewById(R.id.doc_plus_btn).isEnabled());
        tap(form, R.id.doc_plus_btn);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.app.ui.view.dialog.SuccessDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("加号成功"));
        // Two seconds of simulated time are idled after the success dialog. The form is expected
        // to have finished within that time.
        AppRobot.idleFor(2000);
        assertTrue(form.isFinishing());
        assertEquals("AM", plus("p03").path("arrangeAmpm").asText());
        assertEquals(day.toString(), plus("p03").path("arrangeTime").asText());
    }
}
