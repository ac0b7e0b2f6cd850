/*
 * Drives the detail screen of remote consults under Robolectric. Each test opens one seeded
 * consult from a tab's list by its content, acts on it, and then checks both the screen text and
 * the backend record the app wrote to. The setup method runs before every test, so each one starts
 * from a freshly loaded list screen. Tests wait on isFinishing before reading results, because the
 * detail or editing screen closes only once the app's request has completed.
 */
package com.app.ui.activity.consult.details;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.ConsultPlanTimeActivity;
import com.app.ui.activity.consult.ConsultRemarkActivity;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.activity.consult.pager.RemoteRobot;
import com.doc.medical.education.ui.external.JoinRoomActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.ui.activity.consult.pager.RemoteRobot.consult;
import static com.app.ui.activity.consult.pager.RemoteRobot.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Handling a remote consult from its detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ConsultRemoteDetailTest {

    /**
     * The list screen stays open beneath each detail, so tests can check that a row's status
     * changed after the detail closes.
     */
    private ConsultRemoteActivity remote;

    @Before
    public void openRemote() throws Exception {
        remote = RemoteRobot.openRemote();
    }

    /**
     * Tab 0 holds consults the doctor started and tab 1 those received. The content must match a
     * row's consultContent exactly, or openRow finds no row to scroll to.
     */
    private Activity open(int tab, String content) {
        return RemoteRobot.openConsult(remote, tab, content);
    }

    /** Confirms the dialog the screen asks its question in. */
    private static void confirm(Activity activity, String question) {
        // Only the newest dialog is checked, so this must run right after the tap that raises the
        // question; an older dialog would fail the text assertion.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(question));
        AppRobot.findText(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void acceptAndScheduleAReceivedConsult() throws Exception {
        Activity detail = open(1, "胸痛加重三天");
        // A received consult with no time set offers refuse, ask for more information and
        // schedule; the later check that 拒绝 is gone shows the offered actions change once a time
        // is set.
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("拒绝", "建议完善", "安排时间")));
        tapText(detail, "安排时间");
        Activity plan = next();
        assertTrue(plan instanceof ConsultPlanTimeActivity);
        tap(plan, R.id.plan_time_tv);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so month 11 appears as 12 in the time the
        // detail later shows.
        date.updateDate(2026, 11, 28);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date dialog's positive click open the time picker, which is then the
        // newest dialog.
        AppRobot.idleFor(10);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRobot.idleFor(10);
        tap(plan, R.id.bar_right_tv);

        // The plan screen finishes only after the submit returns. The extra idle then lets the
        // detail refresh before its texts are read.
        waitFor(plan::isFinishing);
        AppRobot.idleFor(100);
        List<String> shown = texts(detail);
        assertTrue(shown.containsAll(java.util.Arrays.asList("调整时间", "邀请会诊", "进入视频")));
        assertTrue(shown.toString().contains("2026-12-28 09:30"));
        assertFalse(shown.contains("拒绝"));
        // A positive consultTime proves the backend stored a time, not only that the screen shows
        // one.
        assertTrue(consult("cg201").path("consultTime").asLong() > 0);
    }

    @Test
    public void askForMoreInformation() throws Exception {
        Activity detail = open(1, "发热后心悸");
        tapText(detail, "建议完善");
        Activity remark = next();
        assertTrue(remark instanceof ConsultRemarkActivity);
        // The text typed here must come back both on the detail and, unchanged, in the record's
        // remark field.
        type(remark, R.id.plus_remark_editview, "请补充心肌酶和心电图结果");
        tap(remark, R.id.bar_right_tv);

        waitFor(remark::isFinishing);
        AppRobot.idleFor(100);
        assertTrue(texts(detail).contains("请补充心肌酶和心电图结果"));
        assertEquals("请补充心肌酶和心电图结果", consult("cg202").path("remark").asText());
    }

    @Test
    public void refuseAReceivedConsult() throws Exception {
        Activity detail = open(1, "突发胸背痛");
        tapText(detail, "拒绝");
        // Refusing goes through a confirmation. The detail then closes, so the status change is
        // checked on the list screen's row instead.
        confirm(detail, "你确定要拒绝此次会诊？");

        waitFor(detail::isFinishing);
        assertEquals("CANCEL", consult("cg203").path("consultStatus").asText());
        // The row is polled because the list updates only after the detail finishes, not at once.
        waitFor(() -> RemoteRobot.row(remote, 1, "突发胸背痛").contains("已取消"));
    }

    @Test
    public void cancelAConsultIStarted() throws Exception {
        Activity detail = open(0, "反复胸闷三月");
        tapText(detail, "取消会诊");
        confirm(detail, "你确定要取消此次会诊？");

        waitFor(detail::isFinishing);
        assertEquals("CANCEL", consult("cg101").path("consultStatus").asText());
        waitFor(() -> RemoteRobot.row(remote, 0, "反复胸闷三月").contains("已取消"));
    }

    @Test
    public void completeAScheduledConsult() throws Exception {
        Activity detail = open(0, "气促加重一周");
        // Completing is started from the title bar's right text, not a labelled button. The record
        // then moves to NEEDCOMMENT and its row shows 待评价.
        tap(detail, R.id.bar_right_tv);
        confirm(detail, "你确定要完成此次会诊？");

        waitFor(detail::isFinishing);
        assertEquals("NEEDCOMMENT", consult("cg103").path("consultStatus").asText());
        waitFor(() -> RemoteRobot.row(remote, 0, "气促加重一周").contains("待评价"));
    }

    @Test
    public void joinTheVideoRoomWithTheRoomDataOfTheStandIn() throws Exception {
        Activity detail = open(1, "术后胸闷");
        // The room screen's texts are compared with the videoRoom values the backend holds for
        // this consult, so the check follows the seeded data rather than fixed strings.
        tapText(detail, "进入视频");

        Activity room = AppRobot.waitForNext();
        assertTrue(room instanceof JoinRoomActivity);
        JsonNode given = consult("cg205").path("videoRoom");
        String shown = texts(room).toString();
        assertTrue(shown.contains("classId: " + given.path("classId").asText()));
        assertTrue(shown.contains("uid: d1001"));
        assertTrue(shown.contains("safeKey: " + given.path("safeKey").asText()));
        assertTrue(shown.contains("timeStamp: " + given.path("timeStamp").asText()));
        assertTrue(shown.contains("expiresIn: 7200"));
    }
}
