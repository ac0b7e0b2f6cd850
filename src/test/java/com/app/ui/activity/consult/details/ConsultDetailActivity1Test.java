/*
 * Tests the video consult detail. Before each test the consult tables are reseeded, and the
 * consult list is reached from the help page's second item. open switches the pager to a tab, taps
 * the patient's row and waits for the detail to show that patient. Tab 0 holds 赵六 (v201), tab 1 钱七
 * (v202) and tab 2 孙八 (v203); cancelled and finished consults are expected to move to tab 2. Each
 * test acts on the detail, then checks both the screen and the consult record in the backend.
 */
package com.app.ui.activity.consult.details;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.ConsultIdeaActivity;
import com.app.ui.activity.consult.ConsultPlanTimeActivity;
import com.app.ui.activity.consult.ConsultRemarkActivity;
import com.app.ui.activity.consult.ConsultRobot;
import com.doc.medical.education.ui.external.JoinRoomActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.Backend;

import static com.app.AppRobot.idleFor;
import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.consult.ConsultRobot.await;
import static com.app.ui.activity.consult.ConsultRobot.consult;
import static com.app.ui.activity.consult.ConsultRobot.dialogShowing;
import static com.app.ui.activity.consult.ConsultRobot.page;
import static com.app.ui.activity.consult.ConsultRobot.shows;
import static com.app.ui.activity.consult.ConsultRobot.tapRow;
import static com.app.ui.activity.consult.ConsultRobot.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 视频咨询 detail: plan, ask for more, cancel, start the video, finish, advice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ConsultDetailActivity1Test {

    /**
     * Reseeded backend, read by the tests to check what the screens saved.
     */
    private Backend backend;
    private Activity consults;
    private ViewPager pager;

    @Before
    public void openVideoConsults() throws Exception {
        backend = ConsultRobot.backend();
        consults = ConsultRobot.openFromHelp(AppRobot.loginToMain(), R.id.help_2_tv, R.id.help_2_tv_s);
        pager = (ViewPager) consults.findViewById(R.id.view_pager);
    }

    @After
    public void settle() {
        AppRobot.settle();
    }

    private Activity open(int tab, String patient) {
        pager.setCurrentItem(tab);
        await(pager, () -> shows(page(pager, tab), patient));
        tapRow((ListView) page(pager, tab).findViewById(R.id.lv), patient);
        Activity detail = waitForNext();
        View screen = detail.getWindow().getDecorView();
        await(screen, () -> shows(screen, "就诊人　：" + patient));
        return detail;
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void plansTheVideoTimeAndAsksForOneFirst() {
        Activity detail = open(0, "赵六");
        tapText(screen(detail), "安排时间");
        Activity plan = next();
        assertTrue(plan instanceof ConsultPlanTimeActivity);
        tap(plan, R.id.bar_right_tv);
        // Saving with no time chosen is refused with a toast.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        tap(plan, R.id.plan_time_tv);
        // Confirming the date dialog opens the time dialog, so each is taken in turn as the latest
        // dialog. The idle after each click lets the next step appear.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, Calendar.MARCH, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        tap(plan, R.id.bar_right_tv);

        await(screen(detail), () -> shows(screen(detail), "已安排,视频咨询将于指定时间开始"));
        Calendar planned = Calendar.getInstance();
        // consultTime is read as epoch milliseconds in the default time zone. Only the year and
        // the hour are checked, so 14:30 from the picker reads back as hour 14.
        planned.setTimeInMillis(consult(backend, "v201").path("consultTime").asLong());
        assertEquals(2030, planned.get(Calendar.YEAR));
        assertEquals(14, planned.get(Calendar.HOUR_OF_DAY));
        assertTrue(shows(screen(detail), "更改安排"));
    }

    @Test
    public void asksThePatientForMoreInformation() {
        Activity detail = open(0, "赵六");
        tapText(screen(detail), "建议完善");
        Activity remark = next();
        assertTrue(remark instanceof ConsultRemarkActivity);
        ((TextView) AppRobot.find(remark.findViewById(R.id.msg_et), android.widget.EditText.class)).setText("请补充近期血脂化验单");
        tap(remark, R.id.bar_right_tv);
        await(screen(detail), () -> shows(screen(detail), "请补充近期血脂化验单"));
        assertEquals("请补充近期血脂化验单", consult(backend, "v201").path("remark").asText());
    }

    @Test
    public void cancelsTheConsultWithAReason() {
        Activity detail = open(0, "赵六");
        tapText(screen(detail), "取消咨询");
        Dialog refuse = dialogShowing("拒绝");
        ((TextView) refuse.findViewById(R.id.content_et)).setText("近期出诊无法安排");
        refuse.findViewById(R.id.refuse_tv).performClick();
        // The status first turns to CANCEL in the backend. Then the detail shows the reason, and
        // 赵六 appears on tab 2.
        waitFor(() -> "CANCEL".equals(consult(backend, "v201").path("consultStatus").asText()));
        await(screen(detail), () -> shows(screen(detail), "近期出诊无法安排"));
        await(pager, () -> shows(page(pager, 2), "赵六"));
    }

    @Test
    public void startsTheVideoInTheRoomTheStandInMadeAndOffersToFinishOnLeaving() {
        // Camera and microphone are granted before entering the video room.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity detail = open(1, "钱七");
        tapText(screen(detail), "进入视频");
        // A one-element array lets the lambda keep the intent it polled. Polling again would lose
        // that intent, because getNextStartedActivity removes what it returns.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ActivityController<JoinRoomActivity> room = Robolectric.buildActivity(JoinRoomActivity.class, started[0]).setup();
        JsonNode made = Backend.find(backend.table("videoRooms"), "consultId", "v202");
        // The classId passed to the room must match the room the backend recorded for v202. uid is
        // the logged-in doctor, d1001.
        assertEquals(made.path("classId").asText(), started[0].getStringExtra("classId"));
        assertEquals("d1001", started[0].getStringExtra("uid"));
        assertTrue(texts(room.get().getWindow().getDecorView()).get(0).contains("classId: room-v202"));

        // Leaving the room through pause, stop and destroy makes the detail ask whether to finish.
        // Choosing to finish brings up a second confirmation, which the test only checks is shown.
        room.pause().stop().destroy();
        Dialog leaving = dialogShowing("您退出了视频诊间，是否完成咨询？");
        tapText(leaving.getWindow().getDecorView(), "完成咨询，本次业务已经结束");
        dialogShowing("完成代表本次业务已经结束，将无法再次进入，确定吗？");
    }

    @Test
    public void finishesTheConsult() {
        Activity detail = open(1, "钱七");
        assertEquals("完成咨询", ((TextView) detail.findViewById(R.id.bar_right_tv)).getText().toString());
        tap(detail, R.id.bar_right_tv);
        Dialog confirm = dialogShowing("完成咨询");
        tapText(confirm.getWindow().getDecorView(), "确定完成");
        // After 确定完成 the status becomes NEEDCOMMENT, the detail closes and 钱七 appears on tab 2.
        waitFor(() -> "NEEDCOMMENT".equals(consult(backend, "v202").path("consultStatus").asText()));
        waitFor(detail::isFinishing);
        await(pager, () -> shows(page(pager, 2), "钱七"));
    }

    @Test
    public void writesTheConsultAdvice() {
        Activity detail = open(2, "孙八");
        tapText(screen(detail), "咨询意见");
        Activity idea = next();
        assertTrue(idea instanceof ConsultIdeaActivity);
        ((TextView) AppRobot.find(idea.findViewById(R.id.msg_et), android.widget.EditText.class)).setText("低盐饮食，按时服药");
        tap(idea, R.id.bar_right_tv);
        await(screen(detail), () -> shows(screen(detail), "低盐饮食，按时服药"));
        assertEquals("低盐饮食，按时服药", consult(backend, "v203").path("consultAdvice").asText());
    }
}
