/*
 * Checks the team consult screen for two seeded doctors. One has team consults spread over four
 * tabs, with counts. The other has no open team and is offered a call to customer service. Setup
 * seeds the backend before each test and AppRobot.settle runs after it. Each test logs in itself
 * because the two need different accounts.
 */
package com.app.ui.activity.consult.pager;

import com.app.AppRobot;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.ui.activity.R;
import com.app.ui.activity.account.AccountRobot;
import com.app.ui.activity.consult.ConsultRobot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.app.ui.activity.consult.ConsultRobot.await;
import static com.app.ui.activity.consult.ConsultRobot.dialogShowing;
import static com.app.ui.activity.consult.ConsultRobot.page;
import static com.app.ui.activity.consult.ConsultRobot.shows;
import static com.app.ui.activity.consult.ConsultRobot.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ConsultTeamTest {

    @Before
    public void seed() throws Exception {
        ConsultRobot.backend();
    }

    @After
    public void settle() {
        AppRobot.settle();
    }

    @Test
    public void listsTheTeamsConsultsInTheirTabsWithCounts() {
        Activity teams = ConsultRobot.openTeamConsults(AppRobot.loginToMain());
        ViewPager pager = (ViewPager) teams.findViewById(R.id.view_pager);
        View tabs = teams.findViewById(R.id.view_pager_indicator);
        // Page 0 must show two seeded consults and the tab indicator a count of 2, while a consult
        // seeded for tab 2 stays off page 0.
        await(pager, () -> shows(page(pager, 0), "吴十") && shows(page(pager, 0), "郑十一") && shows(tabs, "2"));
        assertFalse(shows(page(pager, 0), "冯十二"));
        pager.setCurrentItem(2);
        await(pager, () -> shows(page(pager, 2), "冯十二"));
        pager.setCurrentItem(1);
        // Tab 1 has no seeded consults, so the wait ends when its empty-state image is shown.
        await(pager, () -> page(pager, 1).findViewById(R.id.empty_iv).isShown());
        assertFalse(shows(page(pager, 1), "冯十二"));
        pager.setCurrentItem(3);
        // Tab 3 shows its own consult, and none from page 0.
        await(pager, () -> shows(page(pager, 3), "陈十三"));
        assertFalse(shows(page(pager, 3), "吴十"));
    }

    /** A doctor whose team consult is not open (the second seeded one). */
    @Test
    public void callsTheTeamServicePhoneToOpenATeam() throws Exception {
        // Logs in with the second seeded doctor's phone and password rather than through
        // loginToMain; this doctor's team consult is not open.
        Activity teams = ConsultRobot.openTeamConsults(AccountRobot.logIn(AccountRobot.loginScreen(), "13800000002", "123456"));
        View screen = teams.getWindow().getDecorView();
        await(screen, () -> shows(screen, "如何开通团队咨询"));
        tapText(screen, "开通团队");
        // The dialog is found by its text, and tapping the same text inside it must start a dial
        // intent, which opens the dialer rather than placing a call.
        Dialog call = dialogShowing("拨打客服电话");
        tapText(call.getWindow().getDecorView(), "拨打客服电话");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number comes from the login_service_phone string resource, so the check
        // follows that resource.
        assertEquals("tel:" + teams.getString(R.string.login_service_phone), dial.getDataString());
    }
}
