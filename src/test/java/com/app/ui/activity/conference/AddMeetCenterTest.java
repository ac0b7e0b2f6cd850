/*
 * Schedules a meeting through the meeting centre and then modifies it, checking both the form and
 * the rows the fake backend stores. Setup logs in, keeps the backend handle, grants storage
 * permissions for the image upload and opens the centre. The centre stays open so its pending page
 * can be checked later. The form is filled through a date popup, a password dialog, a duration
 * popup, member pickers by hospital, department and name, and one image. After sending, the newest
 * meetings row is read, and the same JsonNode is checked again after the modify screen saves.
 */
package com.app.ui.activity.conference;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.rest.RestRobot;
import com.app.ui.activity.R;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 2000dp-high screen lets more rows of the long form and its lists be laid out at the same time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AddMeetCenterTest {

    /**
     * The fake server's tables, read after sending and again after modifying.
     */
    private Backend backend;
    /**
     * The meeting centre, kept so its pending page can be checked once the new meeting is sent.
     */
    private Activity centre;

    /** Logged in; 首页 → 会议中心. */
    @Before
    public void open() throws Exception {
        Activity main = AppRobot.loginToMain();
        backend = AppRobot.backend();
        // Storage permissions are granted up front so picking the image does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.home_conference_tv);
        centre = next();
    }

    /**
     * 安排会议: title, start time, password (a non-number refused), duration, members by hospital
     * and department and by name, an image; it is then in 待参加. Then it is modified.
     */
    @Test
    public void scheduleAMeetingThenModifyIt() throws Exception {
        tap(centre, R.id.bar_right_tv);
        Activity add = next();
        // The form first shows a default title built from the logged-in doctor's name; type then
        // replaces it.
        assertEquals("王医生的会议", ((TextView) add.findViewById(R.id.meet_title_tv)).getText().toString());
        type(add, R.id.meet_title_tv, "术前讨论会");
        tap(add, R.id.meet_time_tv);
        View time = RestRobot.popup().getContentView();
        // Using next year keeps the chosen day in the future on whatever day the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        ((DatePicker) time.findViewById(R.id.date_picker)).updateDate(year, 5, 18);
        time.findViewById(R.id.sure_tv).performClick();
        assertTrue(((TextView) add.findViewById(R.id.meet_time_tv)).getText().toString().startsWith(year + "/6/18 "));

        // The non-numeric password goes first and is refused with a toast; the numeric one then
        // fills the field, so the order of the array matters.
        for (String password : new String[]{"abc", "8888"}) {
            tap(add, R.id.meet_key_tv);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.displayName_ed)).setText(password);
            dialog.findViewById(R.id.dialog_povitive_tv).performClick();
            if (password.equals("abc"))
                assertEquals("密码必须为1-8位数字", ShadowToast.getTextOfLatestToast());
        }
        // The field keeps only the accepted password.
        assertEquals("8888", ((TextView) add.findViewById(R.id.meet_key_tv)).getText().toString());
        tap(add, R.id.meet_durtion_tv);
        RestRobot.tapRow(RestRobot.popup().getContentView(), "1-2小时");

        // members: 第一人民医院, all of 心内科, then 徐医生 found by name
        ViewGroup members = (ViewGroup) add.findViewById(R.id.meet_memeber_rv);
        // The last tile of the member grid is the add button, after any members already chosen.
        members.getChildAt(members.getChildCount() - 1).performClick(); // the add tile
        Activity hospitals = next();
        RestRobot.waitForText(hospitals, "第一人民医院");
        RestRobot.tapRow(hospitals.getWindow().getDecorView(), "第一人民医院");
        Activity depts = next();
        RestRobot.waitForText(depts, "心内科");
        // Selecting the whole department adds its doctors, and the counter then reads two
        // selected.
        RestRobot.row(depts.findViewById(R.id.dept_rv), "心内科").findViewById(R.id.select_round_tv).performClick();
        RestRobot.waitForText(depts, "已选2人");
        tap(depts, R.id.search_rl);
        Activity search = next();
        type(search, R.id.search_et, "徐");
        RestRobot.waitForText(search, "徐医生");
        RestRobot.tapRow(search.getWindow().getDecorView(), "徐医生");
        // Returns to the add-meeting form past the picker screens opened on top of it.
        RestRobot.backTo(AddMeetCenterActivity.class);
        RestRobot.waitForText(add, "徐医生");
        // Both department doctors and the doctor found by name now show on the form.
        assertTrue(texts(add).containsAll(Arrays.asList("李医生", "陈医生")));

        RestRobot.uploadToImages(add, "ward.png");

        tap(add, R.id.add_meet_center_tv);
        Activity done = waitForNext();
        assertTrue(String.valueOf(done), done instanceof AddMeetingSuccessActivity);
        assertTrue(texts(done).contains("会议发起成功，你可以"));
        // The last row of the meetings table is the meeting just created.
        JsonNode meeting = backend.table("meetings").get(backend.table("meetings").size() - 1);
        assertEquals("术前讨论会", meeting.path("meetingName").asText());
        assertEquals("8888", meeting.path("meetingPassword").asText());
        assertEquals("1-2小时", meeting.path("expectedTime").asText());
        // sorted makes this check order-free: three ids for the three chosen doctors.
        assertEquals("[\"d2001\",\"d2002\",\"d2007\"]", sorted(meeting.path("attendees")));
        // One attachment id for the one uploaded image.
        assertEquals(1, meeting.path("attaIds").size());

        // Child 0 of the pager is the pending page, which must list the new meeting number once it
        // reloads.
        View pending = ((ViewPager) centre.findViewById(R.id.view_pager)).getChildAt(0);
        RestRobot.waitForText(pending, "会  议  ID：" + meeting.path("meetingNo").asText());

        // modify it: its detail → 修改
        RestRobot.row(pending, "会  议  ID：" + meeting.path("meetingNo").asText()).findViewById(R.id.item_rl).performClick();
        Activity detail = next();
        RestRobot.waitForText(detail, "术前讨论会");
        tap(detail, R.id.modify_meeting_tv);
        Activity modify = next();
        assertEquals("术前讨论会", ((TextView) modify.findViewById(R.id.meet_title_tv)).getText().toString());
        // The modify screen shows the existing meeting number, so saving edits that meeting.
        assertEquals(meeting.path("meetingNo").asText(), ((TextView) modify.findViewById(R.id.meet_id_tv)).getText().toString());
        type(modify, R.id.meet_title_tv, "术前讨论会（改期）");
        tap(modify, R.id.add_meet_center_tv);
        Activity modified = waitForNext();
        assertTrue(texts(modified).contains("会议修改成功，你可以"));
        // Checked on the node read before modifying, so this relies on the backend updating that
        // row in place.
        assertEquals("术前讨论会（改期）", meeting.path("meetingName").asText());
        // Members and image stay the same after a modify that changed only the title.
        assertEquals("[\"d2001\",\"d2002\",\"d2007\"]", sorted(meeting.path("attendees")));
        assertEquals(1, meeting.path("attaIds").size());
    }

    /**
     * Renders ids as a sorted, quoted list with no spaces, e.g. d2007 then d2001 gives
     * ["d2001","d2007"], the form of the expected literals.
     */
    private static String sorted(JsonNode ids) {
        java.util.List<String> list = new java.util.ArrayList<String>();
        ids.forEach(id -> list.add("\"" + id.asText() + "\""));
        java.util.Collections.sort(list);
        return list.toString().replace(" ", "");
    }
}
