/*
 * Drives the detail screen of two pending meetings through entering, finishing and cancelling,
 * checking each status in the fake backend's meetings table. Setup grants camera and microphone,
 * opens the centre and waits until the pending page lists meeting 10000010, which is later
 * cancelled. openDetail opens both detail screens from that same page view. Entering is checked by
 * the room screen's first text and a GOING status. Finishing and cancelling each pass a confirm
 * dialog and are checked by a status line, a toast and a FINISHED or CANCEL status.
 */
package com.app.ui.activity.conference;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.AppRobot;
import com.app.rest.RestRobot;
import com.app.ui.activity.R;
import com.doc.medical.education.ui.external.JoinRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ConferenceDetailTest {

    private Backend backend;
    /**
     * The centre's pending page; both detail screens are opened from its rows.
     */
    private View pending;

    /** Logged in; 首页 → 会议中心, camera and microphone allowed. */
    @Before
    public void open() throws Exception {
        Activity main = AppRobot.loginToMain();
        backend = AppRobot.backend();
        // Camera and microphone are granted so entering the video room does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tap(main, R.id.home_conference_tv);
        Activity centre = next();
        pending = ((ViewPager) centre.findViewById(R.id.view_pager)).getChildAt(0);
        RestRobot.waitForText(pending, "会  议  ID：10000010");
    }

    /** A meeting's detail; entering its video room; completing it. Cancelling another. */
    @Test
    public void detailEnterCompleteAndCancel() {
        Activity detail = openDetail("10000009");
        RestRobot.waitForText(detail, "病房交班会");
        // The expected texts include an invitee count of one and the complete-meeting control.
        assertTrue(texts(detail).containsAll(Arrays.asList("未开始", "无", "1小时以内", "不限定", "王医生",
                "邀请参会（1）人", "陈医生", "完成会议")));

        tap(detail, R.id.into_meeting_tv);
        Activity room = AppRobot.waitForNext();
        assertTrue(room instanceof JoinRoomActivity);
        // The room screen's first text holds the meeting number, passed as classId.
        assertTrue(texts(room).get(0).contains("classId: 10000009"));
        // Meeting 10000009 is the row with id m09, and entering the room sets it to GOING.
        assertEquals("GOING", Backend.find(backend.table("meetings"), "id", "m09").path("meetingStatus").asText());

        // The bar's right button asks to complete the meeting; the dialog is found by its message
        // and confirmed.
        tap(detail, R.id.bar_right_tv);
        RestRobot.tapText(RestRobot.dialogShowing("完成会议后无法再次进入视频，是否确定？").getWindow().getDecorView(), "确定");
        RestRobot.waitForText(detail, "会议已结束");
        assertEquals("完成本次会议", ShadowToast.getTextOfLatestToast());
        assertEquals("FINISHED", Backend.find(backend.table("meetings"), "id", "m09").path("meetingStatus").asText());

        // The second detail opens from the same pending page held since setup.
        Activity other = openDetail("10000010");
        RestRobot.waitForText(other, "药事委员会");
        tap(other, R.id.cancel_meeting_tv);
        RestRobot.tapText(RestRobot.dialogShowing("是否确定取消本次会议？").getWindow().getDecorView(), "确定");
        RestRobot.waitForText(other, "会议已取消");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("CANCEL", Backend.find(backend.table("meetings"), "id", "m10").path("meetingStatus").asText());
    }

    /**
     * Clicks the item layout of the row showing the number and asserts that a detail screen
     * started, so a wrong screen fails here.
     */
    private Activity openDetail(String meetingNo) {
        RestRobot.row(pending, "会  议  ID：" + meetingNo).findViewById(R.id.item_rl).performClick();
        Activity detail = next();
        assertTrue(detail instanceof ConferenceDetailActivity);
        return detail;
    }
}
