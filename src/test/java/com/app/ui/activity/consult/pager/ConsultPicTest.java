package com.app.ui.activity.consult.pager;

import com.app.AppRobot;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.app.ui.activity.R;
import com.app.ui.activity.consult.ConsultRobot;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.consult.ConsultRobot.page;
import static com.app.ui.activity.consult.ConsultRobot.shows;
import static com.app.ui.activity.consult.ConsultRobot.tapRow;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ConsultPicTest {

    private Activity consults;

    /** Main → 我的 → 使用帮助 → 图文咨询 link. */
    @Before
    public void openPictureConsults() throws Exception {
        ConsultRobot.backend();
        consults = ConsultRobot.openFromHelp(AppRobot.loginToMain(), R.id.help_3_tv, R.id.help_3_tv_s);
        assertTrue(consults instanceof ConsultPicActivity);
    }

    @After
    public void settle() {
        AppRobot.settle();
    }

    @Test
    public void tabsListTheDoctorsConsultsByStateWithCountsAndOpenOne() {
        ViewPager pager = (ViewPager) consults.findViewById(R.id.view_pager);
        ConsultRobot.await(pager, () -> shows(page(pager, 0), "张三") && shows(consults.findViewById(R.id.view_pager_indicator), "1"));
        assertFalse(shows(pager, "周九"));
        pager.setCurrentItem(1);
        ConsultRobot.await(pager, () -> shows(pager, "李四"));
        assertFalse(shows(page(pager, 1), "张三"));
        pager.setCurrentItem(2);
        ConsultRobot.await(pager, () -> shows(pager, "王五") && shows(pager, "待评价"));

        pager.setCurrentItem(0);
        tapRow((ListView) page(pager, 0).findViewById(R.id.lv), "张三");
        Activity detail = waitForNext();
        assertTrue(detail instanceof ConsultPicTxtDetailActivity);
        AppRobot.waitForText(detail, "医生您好，我最近经常头晕。");
        assertTrue(shows(detail.getWindow().getDecorView(), "高血压"));
    }
}
