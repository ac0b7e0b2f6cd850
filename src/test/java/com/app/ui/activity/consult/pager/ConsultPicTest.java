/*
 * Checks the picture-and-text consult screen reached through the help page's link. Setup seeds the
 * backend and opens that screen, and AppRobot.settle runs after every test. One test waits on the
 * pager's pages to show seeded consults by tab and then opens one of them. The other rewrites a
 * seeded record, reloads a page and measures the spacing in its image row.
 */
package com.app.ui.activity.consult.pager;

import com.app.AppRobot;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.app.ui.activity.R;
import com.app.ui.activity.consult.ConsultRobot;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.utiles.other.DensityUtils;
import com.fasterxml.jackson.databind.node.ArrayNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.consult.ConsultRobot.page;
import static com.app.ui.activity.consult.ConsultRobot.shows;
import static com.app.ui.activity.consult.ConsultRobot.tapRow;
import static org.junit.Assert.assertEquals;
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
        // Pages fill asynchronously, so the test polls until page 0 shows its seeded patient and
        // the tab indicator shows a count of 1. A patient seeded for another state must then be
        // absent from the whole pager.
        ConsultRobot.await(pager, () -> shows(page(pager, 0), "张三") && shows(consults.findViewById(R.id.view_pager_indicator), "1"));
        assertFalse(shows(pager, "周九"));
        pager.setCurrentItem(1);
        ConsultRobot.await(pager, () -> shows(pager, "李四"));
        // The page-0 consult must not leak into tab 1's list.
        assertFalse(shows(page(pager, 1), "张三"));
        pager.setCurrentItem(2);
        ConsultRobot.await(pager, () -> shows(pager, "王五") && shows(pager, "待评价"));

        // Back on the first tab, the row tap opens the detail, which fills in asynchronously;
        // waitForText runs before the history text is checked.
        pager.setCurrentItem(0);
        tapRow((ListView) page(pager, 0).findViewById(R.id.lv), "张三");
        Activity detail = waitForNext();
        assertTrue(detail instanceof ConsultPicTxtDetailActivity);
        AppRobot.waitForText(detail, "医生您好，我最近经常头晕。");
        assertTrue(shows(detail.getWindow().getDecorView(), "高血压"));
    }

    /** A listed consult's second image stands 15dp apart from its neighbours. */
    @Test
    public void aConsultsSecondImageIsSpacedOnTheList() throws Exception {
        // Two image attachments are written onto consult c103's record in the backend table. They
        // show only once the page requests its data again.
        ArrayNode images = Backend.find(AppRobot.backend().table("consults"), "consultId", "c103").putArray("attachlist");
        images.addObject().put("attaId", "i1").put("url", "").put("fileType", "IMAGE");
        images.addObject().put("attaId", "i2").put("url", "").put("fileType", "IMAGE");
        ViewPager pager = (ViewPager) consults.findViewById(R.id.view_pager);
        // Tab 2 is shown, and its page then requests its data again, so the list reflects the
        // edited record.
        pager.setCurrentItem(2);
        ((ViewPagerAdapter) pager.getAdapter()).basePagers.get(2).doRequest();
        // The image RecyclerView exists only once the row is built, so the wait first checks that
        // it exists and then that both images are laid out.
        ConsultRobot.await(pager, () -> page(pager, 2).findViewById(R.id.img_rv) != null
                && ((RecyclerView) page(pager, 2).findViewById(R.id.img_rv)).getChildCount() == 2);
        RecyclerView row = (RecyclerView) page(pager, 2).findViewById(R.id.img_rv);
        // The second image's left decoration must equal 15dp, converted to pixels with the same
        // DensityUtils helper the app uses.
        assertEquals(DensityUtils.dp2px(consults, 15), row.getLayoutManager().getLeftDecorationWidth(row.getChildAt(1)));
    }
}
