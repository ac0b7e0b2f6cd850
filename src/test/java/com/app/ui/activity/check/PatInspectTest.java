/*
 * Walks from the labs-and-checks tab of the patient case screen to a lab list and then to one lab
 * report. Setup logs in and opens the case screen with the bean from visit, which
 * PatDiseaseRecordTest also uses. The lab list starts on the three-month range, so a report found
 * only in the wider range stays absent until the one-year control is tapped. The kidney-function
 * row then opens the report screen, whose cell texts are checked.
 */
package com.app.ui.activity.check;

import com.app.AppRobot;
import android.app.Activity;
import android.view.View;

import com.app.net.res.check.BookEmrPatient;
import com.app.ui.activity.R;
import com.app.ui.activity.pat.PatCaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.check.ReportSteps.open;
import static com.app.ui.activity.check.ReportSteps.showPage;
import static com.app.ui.activity.check.ReportSteps.tapRow;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PatInspectTest {

    /**
     * Set in setup; the test starts from it by selecting tab 2.
     */
    private PatCaseActivity patCase;

    /** 患者的病历 of the seeded EMR patient, as the patient search hands him on. */
    @Before
    public void logInAndOpenThePatientsRecords() throws Exception {
        AppRobot.loginToMain();
        patCase = open(PatCaseActivity.class, visit());
    }

    /**
     * Public so other tests can open the case screen for the same patient; patCardNo holds two
     * card numbers joined by a comma.
     */
    public static BookEmrPatient visit() {
        BookEmrPatient visit = new BookEmrPatient();
        visit.name = "周杰";
        visit.sex = "M";
        visit.age = 46;
        visit.idCardNo = "330522197801011214";
        visit.accessPatId = "A0001";
        visit.patCardNo = "CX0001,CX0001A";
        return visit;
    }

    @Test
    public void labsOfThreeMonthsThenOfAYearAndOneLabReport() {
        // showPage selects the tab and idles the main looper before reading the page, so the page
        // is built before its lab button is clicked.
        View labsAndChecks = showPage(patCase, 2);
        labsAndChecks.findViewById(R.id.test_tv).performClick();
        Activity labs = waitForNext();
        waitForText(labs, "肾功能");
        assertTrue(texts(labs).containsAll(Arrays.asList("检验报告", "近三个月的报告单", "查看近一年的报告单")));
        // This report shows only in the one-year range, which proves the list starts on three
        // months.
        assertFalse(texts(labs).contains("血脂四项"));

        tap(labs, R.id.one_year_tv);
        waitForText(labs, "血脂四项");
        assertTrue(texts(labs).containsAll(Arrays.asList("近一年的报告单", "肾功能")));
        // After switching, the prompt to view one year no longer shows.
        assertFalse(texts(labs).contains("查看近一年的报告单"));

        // For a recycler, tapRow looks for a direct child whose texts contain this exact text and
        // clicks it.
        tapRow(labs.findViewById(R.id.rv), "肾功能");
        Activity report = waitForNext();
        // Each cell joins name and unit with a newline, and value and reference range likewise;
        // the arrow appears when the value lies outside the range, e.g. 128 above 57-111, but not
        // on 5.6 within 3.1-8.0.
        waitForText(report, "肌酐\nμmol/L");
        // The message argument prints every text of the report if the check fails.
        assertTrue(texts(report).toString(), texts(report).containsAll(Arrays.asList("肾功能", "NO.J3001", "姓　　名：周杰",
                "标本类型：血清", "128↑\n参考值 57-111", "尿素\nmmol/L", "5.6\n参考值 3.1-8.0")));
    }
}
