/*
 * Tests the extra-number (加号) flow started from a followed patient's detail screen, after logging
 * in to the main screen. followed() builds the patient in memory and open() hands it to
 * PatDetailActivity. One test walks the guide, booking, number popup, confirmation and success
 * screens, then reads the new order from the backend's "bookOrders" table. The other expects a
 * binding dialog and no further screen. Each screen is taken with waitForNext, so the steps must
 * run in the order shown.
 */
package com.app.ui.activity.plus;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppRobot;
import com.app.net.res.account.SysPat;
import com.app.net.res.pat.FollowDocpatResult;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.app.ui.activity.pat.PatDetailActivity;
import com.app.ui.activity.plus.pager.PlusBookActivity;
import com.app.ui.activity.registered.ConfirmOrderInfoActivity;
import com.app.ui.activity.registered.OrderSuccessActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.check.ReportSteps.open;
import static com.app.ui.activity.check.ReportSteps.page;
import static com.app.ui.activity.check.ReportSteps.tapRow;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlusBookTest {

    @Before
    public void logIn() throws Exception {
        AppRobot.loginToMain();
    }

    /** A followed patient as my patient list hands him to his detail screen. */
    private static FollowDocpatVoResult followed(String followId, String patId, String compatId, String name, String gender, String age) {
        FollowDocpatVoResult pat = new FollowDocpatVoResult();
        // sysPat and followDocpat carry the same patId and compatId, so the detail screen sees one
        // patient whichever record it reads.
        pat.sysPat = new SysPat();
        pat.sysPat.patId = patId;
        pat.sysPat.compatId = compatId;
        pat.sysPat.patName = name;
        pat.sysPat.patGender = gender;
        pat.sysPat.age = age;
        pat.followDocpat = new FollowDocpatResult();
        pat.followDocpat.followId = followId;
        // docId is fixed to "d1001", the doctor id other tests in this package use to filter
        // backend rows.
        pat.followDocpat.docId = "d1001";
        pat.followDocpat.patId = patId;
        pat.followDocpat.compatId = compatId;
        return pat;
    }

    @Test
    public void extraNumberForAFamilyMemberOfABoundPatient() throws Exception {
        PatDetailActivity detail = open(PatDetailActivity.class, followed("f01", "p01", "cp01", "张伟", "M", "58"));
        tap(detail, R.id.tele_plus_tv);
        Activity guide = waitForNext();
        assertTrue(guide instanceof PlusGuideActivity);
        RecyclerView members = guide.findViewById(R.id.rv);
        // Two member rows are expected on the guide. The one whose text starts with "张小明" is
        // chosen, so the booking is made for that member and not for the followed patient.
        waitFor(() -> texts(members).size() == 2);
        tapRow(members, texts(members).stream().filter(t -> t.startsWith("张小明")).findFirst().get());
        tap(guide, R.id.submit_tv);

        Activity book = waitForNext();
        assertTrue(book instanceof PlusBookActivity);
        waitForText(book, "第一人民医院");
        assertTrue(texts(book).containsAll(Arrays.asList("加号", "心内科")));
        // page(book, 0) gives the first page of the booking screen. Its list must show "2/2"
        // before the first row's book button is clicked.
        View slots = page(book, 0);
        waitForText(slots, "2/2");
        ((ViewGroup) slots.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.book_tv).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The number choice is a popup window, not an activity. It is found as the application's
        // latest popup and must be showing before its row is tapped.
        waitFor(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        tapRow(app.getLatestPopupWindow().getContentView().findViewById(R.id.time_lv), "1号   08:00");

        Activity confirm = waitForNext();
        assertTrue(confirm instanceof ConfirmOrderInfoActivity);
        // The confirmation texts are passed as the failure message, so a mismatch prints
        // everything the screen shows.
        assertTrue(texts(confirm).toString(), texts(confirm).containsAll(Arrays.asList("王医生", "心内科", "08:00", "￥ 30", "张小明")));
        tap(confirm, R.id.confirm_btn);
        assertTrue(waitForNext() instanceof OrderSuccessActivity);
        assertEquals("加号成功", ShadowToast.getTextOfLatestToast());
        JsonNode order = null;
        // The loop keeps the last row whose bookNumId is 4051. If none matches, order stays null
        // and assertNotNull fails.
        for (JsonNode o : AppRobot.backend().table("bookOrders"))
            if (o.path("bookNumId").asInt() == 4051)
                order = o;
        assertNotNull(order);
        // compatId "cp06" differs from the followed patient's "cp01", which shows the order was
        // placed for the chosen member.
        assertEquals("cp06", order.path("compatId").asText());
        assertEquals("张小明", order.path("patientName").asText());
    }

    @Test
    public void aPatientNeitherBoundNorRealNamedGetsTheBindingDialog() {
        PatDetailActivity detail = open(PatDetailActivity.class, followed("f04", "p04", "cp04", "赵敏", "F", "62"));
        tap(detail, R.id.tele_plus_tv);
        // The wait checks both the dialog's class and that it is showing, because this path opens
        // a dialog instead of a screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.app.ui.view.dialog.BindingDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("加号失败",
                " 原因：该就诊人未通过实名认证建议患者前往系统个人中心先进行实名认证，认证通过后才可加号", "我知道了")));
        dialog.findViewById(R.id.submit_tv).performClick();
        // Idling the main looper runs the dismissal posted by the click before isShowing is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // next() must give null, so closing the dialog starts no other screen.
        assertEquals(null, AppRobot.next());
    }
}
