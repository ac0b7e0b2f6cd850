/*
 * Uploads minutes with one image to a finished meeting and checks both the detail screen and the
 * backend. Setup grants storage permissions for the image picker, opens the history page of the
 * meeting centre and then the detail of meeting 10000004, which has no minutes yet. The minutes
 * screen takes text through its counting input and an image through uploadToImages. Sending
 * finishes that screen, and the still-open detail screen must then show the text, the minutes
 * heading and one picture.
 */
package com.app.ui.activity.conference;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.AppRobot;
import com.app.rest.RestRobot;
import com.app.ui.activity.R;
import com.app.ui.view.countnum.CountNumImportView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class UpdateConferenceReportTest {

    /**
     * The finished meeting's detail, kept open so it can be checked after the minutes screen
     * closes.
     */
    private Activity detail;

    /** 首页 → 会议中心 → 历史会议 → my finished meeting without minutes. */
    @Before
    public void open() throws Exception {
        Activity main = AppRobot.loginToMain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.home_conference_tv);
        Activity centre = next();
        RestRobot.tapText(centre.getWindow().getDecorView(), "历史会议");
        View history = ((ViewPager) centre.findViewById(R.id.view_pager)).getChildAt(1);
        RestRobot.waitForText(history, "会  议  ID：10000004");
        // The row is matched by its meeting-number line, and its item layout opens the detail.
        RestRobot.row(history, "会  议  ID：10000004").findViewById(R.id.item_rl).performClick();
        detail = next();
        RestRobot.waitForText(detail, "季度质控会议");
    }

    /** 上传会议纪要: text and an image; the detail then shows them. */
    @Test
    public void uploadTheMinutesWithAnImage() throws Exception {
        // The detail has no minutes heading before the upload, so its later appearance shows the
        // upload reached the detail.
        assertTrue(!texts(detail).contains("会议纪要"));
        tap(detail, R.id.updata_meeting_tv);
        Activity minutes = next();
        assertTrue(minutes instanceof UpdateConferenceReportActivity);
        ((CountNumImportView) minutes.findViewById(R.id.add_content_ed)).getEditText().setText("通过了第二季度的质控整改方案。");
        // The backend handle is kept for the attachment check after sending.
        Backend backend = AppRobot.backend();
        RestRobot.uploadToImages(minutes, "minutes.png");

        tap(minutes, R.id.bar_right_tv);
        // Sending ends with the minutes screen finishing; the toast and the detail are checked
        // only after that.
        waitFor(minutes::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        RestRobot.waitForText(detail, "通过了第二季度的质控整改方案。");
        assertTrue(texts(detail).contains("会议纪要"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.meeting_report_pic_rv)).getAdapter().getItemCount());
        // Meeting 10000004 is the row with id m04; one summary attachment id matches the one
        // image.
        assertEquals(1, Backend.find(backend.table("meetings"), "id", "m04").path("summaryAttaIds").size());
    }
}
