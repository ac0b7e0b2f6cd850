/*
 * Robolectric tests open patient cp01's report menu and follow the physical-exam screens, checking
 * the texts each one shows. The @Before step logs in and opens CheckReportTypeActivity. Each test
 * then taps the body-report entry and reads pages of the exam list. The first test walks from the
 * list to one exam's detail and then to its item page. The second changes the backend's bodyExams
 * row before the tap, so that the list and detail are loaded with the edited data.
 */
package com.app.ui.activity.report;

import com.app.AppRobot;
import android.app.Activity;
import android.view.View;

import com.app.ui.activity.R;
import com.app.ui.activity.check.CheckReportTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Backend;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.check.ReportSteps.open;
import static com.app.ui.activity.check.ReportSteps.page;
import static com.app.ui.activity.check.ReportSteps.patient;
import static com.app.ui.activity.check.ReportSteps.showPage;
import static com.app.ui.activity.check.ReportSteps.tapRow;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BodyReportTest {

    private CheckReportTypeActivity menu;

    @Before
    public void logInAndOpenTheReportMenu() throws Exception {
        AppRobot.loginToMain();
        menu = open(CheckReportTypeActivity.class, patient("cp01"), "true");
    }

    @Test
    public void physicalExamsOfOneAndThreeYearsAndTheSectionsOfOne() {
        tap(menu, R.id.body_report_tv);
        Activity exams = waitForNext();
        // Pages 0 and 1 hold different findings: the fatty-liver line is absent from page 0 but
        // present on page 1, and both checks depend on that split.
        View oneYear = page(exams, 0), threeYears = page(exams, 1);
        waitForText(oneYear, "1.血压偏高\n2.血脂偏高");
        assertFalse(texts(oneYear).contains("1.轻度脂肪肝"));
        waitForText(threeYears, "1.轻度脂肪肝");

        tapRow(oneYear.findViewById(R.id.rv), "1.血压偏高\n2.血脂偏高");
        Activity exam = waitForNext();
        assertTrue(texts(exam).containsAll(Arrays.asList("体检报告详情", "体检异常", "医生建议", "体检报告")));
        View abnormal = page(exam, 0);
        assertTrue(texts(abnormal).containsAll(Arrays.asList("1.血压：", "偏高", "2.血脂：", "总胆固醇偏高")));
        // The signature line is checked by position, as the fifth text of the abnormal page, so
        // adding or moving texts above it breaks this check; the message prints every text when it
        // fails.
        assertTrue(texts(abnormal).toString(), texts(abnormal).get(4).startsWith("总检医生：钱总检\n审核医生：周审核"));
        assertTrue(texts(page(exam, 1)).containsAll(Arrays.asList("控制血压", "低盐饮食定期复测")));

        View items = showPage(exam, 2);
        waitForText(items, "血脂四项");
        assertTrue(texts(items).containsAll(Arrays.asList("异常", "超声科")));
        // Before the row is clicked, item values such as 总胆固醇 are not among the page's texts; the
        // click on report_name_ll has to bring them in.
        assertFalse(texts(items).contains("总胆固醇"));
        items.findViewById(R.id.rv).findViewById(R.id.report_name_ll).performClick();
        // Idling the main looper runs the work posted by the click before the texts are read
        // again; without it, the expanded values may not be on screen yet.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(items).toString(), texts(items).containsAll(Arrays.asList("总胆固醇", "6.3", "mmol/L", "2.8-5.2", "甘油三酯")));
    }

    @Test
    public void aFindingWrittenOnTheLineBelowItsHeadingKeepsItsFirstCharacter() throws Exception {
        // Adds a zONGJIANXJS entry to exam TJ5001 with &#xd; between the heading and the finding,
        // before the menu is tapped so the detail reads it; "偏高" must still appear whole.
        Backend.find(AppRobot.backend().table("bodyExams"), "tIJIANBM", "TJ5001")
                .putArray("zONGJIANXJS").add("1.血压：&#xd;偏高");
        tap(menu, R.id.body_report_tv);
        View oneYear = page(waitForNext(), 0);
        waitForText(oneYear, "1.血压偏高\n2.血脂偏高");
        tapRow(oneYear.findViewById(R.id.rv), "1.血压偏高\n2.血脂偏高");
        View abnormal = page(waitForNext(), 0);
        assertTrue(texts(abnormal).toString(), texts(abnormal).containsAll(Arrays.asList("1.血压：", "偏高")));
    }
}
