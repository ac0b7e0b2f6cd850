/*
 * Robolectric test of the doctor card reached from the "me" tab, its team-list popup and one team
 * card. @Before waits for the hospital name so that the card's data has arrived. The test opens
 * each of three teams from the popup. It finishes the first two and keeps 心血管专家团队 for the member,
 * article, evaluation and share checks.
 */
package com.app.ui.activity.team;

import com.app.AppRobot;
import android.app.Activity;
import android.view.View;

import com.app.rest.RestRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.account.DocAccessActivity;
import com.app.ui.activity.account.DocCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class TeamCardTest {

    private Activity card;

    /** "me" tab → 名片: my doctor card, with my teams. */
    @Before
    public void open() throws Exception {
        MainActivity main = AppRobot.loginToMain();
        RestRobot.tapInMeTab(main, R.id.user_namecard_tv);
        card = next();
        assertTrue(card instanceof DocCardActivity);
        RestRobot.waitForText(card, "第一人民医院");   // the card's reply (全部团队 is there before it)
    }

    /** The team list opens each of my teams; one team's members, articles, evaluations and share. */
    @Test
    public void myTeamsAndATeamsCard() {
        // Set on each pass of the loop; afterwards it holds the last team opened, which is the
        // only one not finished.
        Activity team = null;
        for (String name : new String[]{"高血压防治团队", "卒中防治团队", "心血管专家团队"}) {
            // The popup is opened again on each pass, because the previous pass tapped a row in it
            // and moved to a team card.
            tap(card, R.id.team_all_tv);
            View teams = RestRobot.popup().getContentView();
            RestRobot.waitForText(teams, "心血管专家团队");
            assertTrue(texts(teams).containsAll(Arrays.asList("王医生医生的团队", "高血压防治团队", "卒中防治团队")));
            RestRobot.tapRow(teams, name);
            team = waitForNext();
            assertTrue(team instanceof TeamCardActivity);
            RestRobot.waitForText(team, name);
            RestRobot.waitForText(team, "王医生");
            if (name.equals("高血压防治团队")) {   // two members only
                // For 高血压防治团队, the more-members tap only gives a toast, since that team has two
                // members.
                tap(team, R.id.more_team_tv);
                assertEquals("无更多团队成员", ShadowToast.getTextOfLatestToast());
            }
            if (!name.equals("心血管专家团队"))
                team.finish();
        }
        RestRobot.waitForText(team, "冠心病的早期信号");
        // With "团队成员(7)" shown and 周医生 absent, only some members are listed until 查看全部成员 is
        // tapped.
        assertTrue(texts(team).containsAll(Arrays.asList("团队成员(7)", "9.2分", "冠心病、心律失常", "王医生", "黄医生",
                "血脂高要注意什么", "冠心病的早期信号")));
        assertTrue(!texts(team).contains("周医生"));
        RestRobot.tapText(team.getWindow().getDecorView(), "查看全部成员");
        RestRobot.waitForText(team, "周医生");

        tap(team, R.id.watch_more_tv);
        Activity evaluations = next();
        assertTrue(evaluations instanceof DocAccessActivity);
        RestRobot.waitForText(evaluations, "团队专家会诊很专业。");
        assertTrue(texts(evaluations).contains("团队评价"));

        tap(team, R.id.card_share_tv);
        RestRobot.tapText(RestRobot.popup().getContentView(), "微信好友");
        // Sharing to 微信好友 is checked only by this toast text.
        assertEquals("正在调起微信请稍后..", ShadowToast.getTextOfLatestToast());
    }
}
