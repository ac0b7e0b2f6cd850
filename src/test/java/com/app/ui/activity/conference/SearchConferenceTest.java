/*
 * Searches meetings by name and by number from the meeting centre's search screen, then joins a
 * meeting with a password. Each query typed replaces the last, so the number query must drop the
 * earlier name match. The join loop first sends a wrong password, waits for the error toast and
 * checks that no screen started, then sends the right one. The room screen is awaited only after
 * the loop, and its first text must show the logged-in doctor's uid and the meeting number.
 */
package com.app.ui.activity.conference;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import com.app.AppRobot;
import com.app.rest.RestRobot;
import com.app.ui.activity.R;
import com.doc.medical.education.ui.external.JoinRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchConferenceTest {

    private Activity search;

    /** 首页 → 会议中心 → 搜索 (camera and microphone allowed, as the video room asks). */
    @Before
    public void open() throws Exception {
        Activity main = AppRobot.loginToMain();
        // Camera and microphone are granted so joining the video room does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tap(main, R.id.home_conference_tv);
        Activity centre = next();
        tap(centre, R.id.search_rl);
        search = next();
        // Confirms that tapping the search bar started the search screen.
        assertTrue(search instanceof SearchConferenceActivity);
    }

    /** By name and by number; another's meeting with a password lets me in only with the right one. */
    @Test
    public void searchAndJoinWithThePassword() {
        // The name fragment must bring up meeting 10000007.
        type(search, R.id.search_pat_et, "读片");
        RestRobot.waitForText(search, "会  议  ID：10000007");
        type(search, R.id.search_pat_et, "10000008");
        RestRobot.waitForText(search, "发  起  人：徐医生");
        // The number query narrows the results, so the earlier name match is gone.
        assertTrue(!texts(search).contains("会  议  ID：10000007"));

        type(search, R.id.search_pat_et, "10000007");
        RestRobot.waitForText(search, "会  议  ID：10000007");
        // The wrong password goes first; the right one is then typed into a new dialog opened from
        // the same button.
        for (String password : new String[]{"1111", "2468"}) {
            RestRobot.tapText(search.getWindow().getDecorView(), "进入会议室");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(texts(dialog.getWindow().getDecorView()).contains("输入会议密码"));
            ((android.widget.TextView) dialog.findViewById(R.id.displayName_ed)).setText(password);
            dialog.findViewById(R.id.dialog_povitive_tv).performClick();
            if (password.equals("1111")) {
                // The toast is polled for rather than read at once, since it may show after the
                // button click returns.
                waitFor(() -> "会议密码错误".equals(ShadowToast.getTextOfLatestToast()));
                // No screen has started after the wrong password, so next gives null.
                assertNull(next());
            }
        }
        // Only the right password opens the room, awaited here after the loop.
        Activity room = waitForNext();
        assertTrue(room instanceof JoinRoomActivity);
        String shown = texts(room).get(0);
        assertTrue(shown, shown.contains("uid: d1001") && shown.contains("classId: 10000007"));
    }
}
