/*
 * Robolectric test of the income screen, run with a 1000dp-tall configuration so more rows are
 * laid out. It checks the own-income page, switches to the team page inside the ViewPager, then
 * picks another team from the team dialog and waits for that team's figures.
 */
package com.app.ui.activity.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.app.rest.RestRobot;
import com.app.ui.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.app.AppRobot.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MineIncomeTest {

    private Activity income;

    @Before
    public void open() throws Exception {
        income = RestRobot.openMyIncome();
        assertTrue(income instanceof MineIncomeActivity);
    }

    /** Balance, total and records of my own income; then each of the teams I lead. */
    @Test
    public void myIncomeAndEachOfMyTeamsIncome() {
        RestRobot.waitForText(income, "371.72");
        assertTrue(texts(income).containsAll(java.util.Arrays.asList("410.0", "孙八", "在线医生视频", "+60.00")));

        RestRobot.tapText(income.getWindow().getDecorView(), "团队收入");
        // The team page is the pager's second child; texts are read from that view alone so rows
        // on the own-income page don't count.
        View team = ((android.support.v4.view.ViewPager) income.findViewById(R.id.view_pager)).getChildAt(1);
        RestRobot.waitForText(team, "130.0");
        assertTrue(texts(team).containsAll(java.util.Arrays.asList("心血管专家团队", "150.0", "郑三", "+50.00")));

        RestRobot.tapText(team, "心血管专家团队");
        // The dialog lists each team name followed by its specialties. Tapping the second team's
        // row reloads the page, and the reload is awaited through that team's new total.
        Dialog teams = RestRobot.dialogShowing("高血压防治团队");
        assertEquals(java.util.Arrays.asList("心血管专家团队", "冠心病、心律失常", "高血压防治团队", "高血压、糖尿病"),
                texts(teams.getWindow().getDecorView()));
        RestRobot.tapRow(teams.getWindow().getDecorView(), "高血压防治团队");
        RestRobot.waitForText(team, "160.0");
        assertTrue(texts(team).containsAll(java.util.Arrays.asList("高血压防治团队", "陈五", "+80.00")));
    }
}
