/*
 * Checks the order and filtering of both pages of the meeting centre against the seeded meetings.
 * Setup logs in and opens the centre from the home screen. The test reads page 0 once it has
 * loaded, then switches to the history tab and reads page 1. Order is checked by comparing the
 * positions of meeting numbers among the collected texts.
 */
package com.app.ui.activity.conference;

import com.app.AppRobot;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.rest.RestRobot;
import com.app.ui.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static org.junit.Assert.assertTrue;

/**
 * A 1500dp-high screen lets more rows of each list be laid out at the same time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class ConferenceCenterTest {

    private Activity centre;

    /** Logged in; 首页 → 会议中心. */
    @Before
    public void open() throws Exception {
        Activity main = AppRobot.loginToMain();
        tap(main, R.id.home_conference_tv);
        centre = next();
    }

    /** 待参加 lists my meetings not yet ended, soonest first; 历史会议 the ended ones, latest first. */
    @Test
    public void pendingAndHistoryMeetings() {
        View pending = ((ViewPager) centre.findViewById(R.id.view_pager)).getChildAt(0);
        // Waits for the meeting expected last in the list, so the list has loaded before positions
        // are compared.
        RestRobot.waitForText(pending, "会  议  ID：10000003");
        List<String> texts = texts(pending);
        // A lower index means shown higher: 10000002, then 10000001, then 10000003.
        assertTrue(texts.indexOf("会  议  ID：10000002") < texts.indexOf("会  议  ID：10000001"));
        assertTrue(texts.indexOf("会  议  ID：10000001") < texts.indexOf("会  议  ID：10000003"));
        assertTrue(texts.containsAll(Arrays.asList("发  起  人：李医生", "开始时间：2030-01-11 07:00", "未开始", "进入会议室")));
        // Meeting 10000007 is not among the pending meetings listed here.
        assertTrue(!texts.contains("会  议  ID：10000007"));

        // Tapping the tab title switches the pager; child 1 is then the history list.
        RestRobot.tapText(centre.getWindow().getDecorView(), "历史会议");
        View history = ((ViewPager) centre.findViewById(R.id.view_pager)).getChildAt(1);
        RestRobot.waitForText(history, "会  议  ID：10000006");
        texts = texts(history);
        assertTrue(texts.indexOf("会  议  ID：10000005") < texts.indexOf("会  议  ID：10000004"));
        assertTrue(texts.indexOf("会  议  ID：10000004") < texts.indexOf("会  议  ID：10000006"));
        assertTrue(texts.containsAll(Arrays.asList("已取消", "已结束", "复制会议")));
    }
}
