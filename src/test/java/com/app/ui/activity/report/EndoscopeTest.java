/*
 * Robolectric test that opens patient cp01's report menu, taps the endoscopy entry and follows one
 * report from the list into its detail. It waits for the list's diagnosis line before reading the
 * other texts. It then taps the 无痛胃镜 row and waits for the biopsy line, so the detail's texts are
 * loaded before the containsAll check.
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

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.check.ReportSteps.open;
import static com.app.ui.activity.check.ReportSteps.page;
import static com.app.ui.activity.check.ReportSteps.patient;
import static com.app.ui.activity.check.ReportSteps.tapRow;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EndoscopeTest {

    private CheckReportTypeActivity menu;

    @Before
    public void logInAndOpenTheReportMenu() throws Exception {
        AppRobot.loginToMain();
        menu = open(CheckReportTypeActivity.class, patient("cp01"), "true");
    }

    @Test
    public void endoscopyReportsOneReportAndItsBiopsy() {
        tap(menu, R.id.endoscope_report_tv);
        Activity reports = waitForNext();
        assertTrue(texts(reports).contains("内镜报告"));
        View list = page(reports, 0);
        waitForText(list, "诊断:慢性浅表性胃炎伴糜烂");
        assertTrue(texts(list).contains("无痛胃镜"));

        tapRow(list.findViewById(R.id.rv), "无痛胃镜");
        Activity report = waitForNext();
        waitForText(report, "活检：胃窦（活检）：慢性浅表性胃炎，HP（-）");
        // The expected strings must match the screen exactly, including the padding spaces and the
        // full-width colons (the list line above uses an ASCII colon), so any change to that
        // spacing or punctuation fails this check.
        assertTrue(texts(report).toString(), texts(report).containsAll(Arrays.asList("无痛胃镜", "姓       名   张伟",
                "检查所见:\n胃窦黏膜充血水肿，可见散在糜烂。", "诊断：慢性浅表性胃炎伴糜烂", "建议：抑酸护胃治疗，一月后复查",
                "报告医生：吴内镜", "助       手：郑护士", "病       区   无")));
    }
}
