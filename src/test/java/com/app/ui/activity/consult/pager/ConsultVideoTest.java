/*
 * Checks the video consult screen opened from the help page's 视频咨询 link. After setup seeds the
 * backend and opens the screen, the test waits for each tab to show its seeded patient. It then
 * opens the finished consult's row and checks the detail screen. AppRobot.settle runs after each
 * test.
 */
package com.app.ui.activity.consult.pager;

import com.app.AppRobot;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.app.ui.activity.R;
import com.app.ui.activity.consult.ConsultRobot;
import com.app.ui.activity.consult.details.ConsultDetailActivity1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.consult.ConsultRobot.await;
import static com.app.ui.activity.consult.ConsultRobot.page;
import static com.app.ui.activity.consult.ConsultRobot.shows;
import static com.app.ui.activity.consult.ConsultRobot.tapRow;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ConsultVideoTest {

    private Activity consults;

    /** Main → 我的 → 使用帮助 → 视频咨询 link. */
    @Before
    public void openVideoConsults() throws Exception {
        ConsultRobot.backend();
        consults = ConsultRobot.openFromHelp(AppRobot.loginToMain(), R.id.help_2_tv, R.id.help_2_tv_s);
        assertTrue(consults instanceof ConsultVideoActivity);
    }

    @After
    public void settle() {
        AppRobot.settle();
    }

    @Test
    public void tabsListPendingOngoingAndFinishedConsultsAndOpenOne() {
        ViewPager pager = (ViewPager) consults.findViewById(R.id.view_pager);
        // The wait ends only when pages 0 and 1 have both loaded, and page 0 must not also show
        // page 1's patient.
        await(pager, () -> shows(page(pager, 0), "赵六") && shows(page(pager, 1), "钱七"));
        assertFalse(shows(page(pager, 0), "钱七"));
        pager.setCurrentItem(2);
        await(pager, () -> shows(page(pager, 2), "孙八"));

        // The consult on page 2 must open ConsultDetailActivity1. waitForText lets the detail load
        // its content before the patient line is checked.
        tapRow((ListView) page(pager, 2).findViewById(R.id.lv), "孙八");
        Activity detail = waitForNext();
        assertTrue(detail instanceof ConsultDetailActivity1);
        AppRobot.waitForText(detail, "术后随访");
        // The patient line is matched exactly, including its full-width space, so any change to
        // that label's spacing fails the test.
        assertTrue(shows(detail.getWindow().getDecorView(), "就诊人　：孙八"));
    }
}
