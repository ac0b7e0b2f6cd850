/*
 * Robolectric test that opens a new team consult for 郑十一 and follows the bar's 服务详情 button to
 * TeamServeDetailActivity. It checks the service name, buyer, price, period and count shown.
 * ConsultRobot.backend() is called before logging in, and its return value is not kept here.
 */
package com.app.ui.activity.team;

import android.app.Activity;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.ConsultRobot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TeamServeDetailTest {

    /** 首页 → 团队咨询 → a consult of the 新咨询 tab → 服务详情: the service the consult was bought with. */
    @Test
    public void aTeamConsultServicesDetail() throws Exception {
        ConsultRobot.backend();
        Activity teams = ConsultRobot.openTeamConsults(AppRobot.loginToMain());
        Activity detail = ConsultRobot.openNewTeamConsult(teams, "郑十一", "十年");
        // The right bar button must read 服务详情 before it is tapped.
        assertEquals("服务详情", ((android.widget.TextView) detail.findViewById(R.id.bar_right_tv)).getText().toString());
        tap(detail, R.id.bar_right_tv);
        Activity serve = next();
        assertTrue(serve instanceof TeamServeDetailActivity);
        AppRobot.waitForText(serve, "高血压管理服务");
        assertTrue(texts(serve).toString(), texts(serve).containsAll(Arrays.asList("购买人", "郑十一", "就诊人",
                "服务价格", "¥300.00", "1月", "5条")));
        // Not yet taken on: the service has no end time to show.
        assertFalse(texts(serve).contains("服务结束时间"));
        // The same words must also be the title of the service screen, in bar_center_tv.
        assertEquals("服务详情", ((android.widget.TextView) serve.findViewById(R.id.bar_center_tv)).getText().toString());
    }
}
