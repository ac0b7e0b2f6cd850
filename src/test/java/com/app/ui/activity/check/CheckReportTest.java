/*
 * Tests the report screens reached from a patient's detail. These cover the report-type menu with
 * its list of authorised family members, lab reports with one report's items, and examination
 * reports with their images. Each test logs in, opens the menu through ReportSteps for a
 * common-patient id, and follows rows into list pages and details. A list screen holds two pages:
 * the last year at index 0 and three years at index 1. Each page fills separately, so each is
 * waited on separately.
 */
package com.app.ui.activity.check;

import com.app.AppRobot;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.ui.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.check.ReportSteps.open;
import static com.app.ui.activity.check.ReportSteps.page;
import static com.app.ui.activity.check.ReportSteps.tapRow;
import static com.app.ui.activity.check.ReportSteps.patient;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckReportTest {

    @Before
    public void logIn() throws Exception {
        AppRobot.loginToMain();
    }

    /** 查报告单 from a patient's detail ("true": the common patient may be switched). */
    private CheckReportTypeActivity menu(String compatId) {
        return open(CheckReportTypeActivity.class, patient(compatId), "true");
    }

    /** The row of the common patient with this name. */
    private static TextView row(Activity menu, String name) {
        RecyclerView rv = menu.findViewById(R.id.rv);
        // A row's first text starts with the name followed by two spaces. Matching the name with
        // those spaces keeps one name from matching a longer name that begins with it.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).get(0).startsWith(name + "  "))
                return rv.getChildAt(i).findViewById(R.id.pat_tv);
        // The failure message lists every text in the list so the missing row can be compared
        // against them.
        throw new AssertionError(name + " not in " + texts(rv));
    }

    @Test
    public void reportMenuListsTheAuthorisedFamilyAndMarksThePatientOrTheMember() {
        CheckReportTypeActivity menu = menu("cp01");
        // The list is waited on until it shows exactly two texts, so that both rows are present
        // before they are read.
        waitFor(() -> texts(menu.findViewById(R.id.rv)).size() == 2);
        assertTrue(texts(menu).containsAll(java.util.Arrays.asList("查报告单", "检验报告", "检查报告", "体检报告", "内镜报告")));
        // The row shows the age last, so for this patient the text must end in 58岁.
        assertTrue(row(menu, "张伟").getText().toString().endsWith("58岁"));
        // Selection marks whose reports the menu shows: for cp01 the patient's own row, and for
        // cp06 the member's row.
        assertTrue(row(menu, "张伟").isSelected());
        assertFalse(row(menu, "张小明").isSelected());
        // A family member who is not authorised must not be listed.
        assertFalse(texts(menu).toString().contains("王芳"));

        CheckReportTypeActivity memberMenu = menu("cp06");
        waitFor(() -> texts(memberMenu.findViewById(R.id.rv)).size() == 2);
        assertTrue(row(memberMenu, "张小明").isSelected());
        assertFalse(row(memberMenu, "张伟").isSelected());
    }

    @Test
    public void aMemberThePatientHasNotAuthorisedIsRefused() {
        CheckReportTypeActivity menu = menu("cp07");
        // For cp07 the screen shows no menu; it closes itself after the 就诊人异常 toast.
        waitFor(menu::isFinishing);
        assertTrue("就诊人异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void labReportsOfTheLastYearOrThreeYearsAndOneReportsItems() {
        CheckReportTypeActivity menu = menu("cp01");
        tap(menu, R.id.inspect_report_tv);
        Activity labs = waitForNext();
        assertTrue(texts(labs).contains("检验报告单"));
        android.view.View lastYear = page(labs, 0), threeYears = page(labs, 1);
        waitForText(lastYear, "血常规");
        // The last-year page must not hold the older 肝功能 report, while the three-year page holds
        // both reports.
        assertFalse(texts(lastYear).contains("肝功能"));
        waitForText(threeYears, "肝功能");
        assertTrue(texts(threeYears).contains("血常规"));

        tapRow(lastYear.findViewById(R.id.lv), "血常规");
        Activity detail = waitForNext();
        // Each item's texts join a name and its unit, or a value and its range, with a newline;
        // for example, 11.2↑ sits above the range 3.5-9.5, marked as high.
        waitForText(detail, "白细胞计数\n10^9/L");
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("检验详情", "血常规", "NO.L1001", "姓　　名：张伟",
                "标本类型：静脉血", "送检医生：王医生", "审核医生：刘审核", "11.2↑\n3.5-9.5", "血红蛋白\ng/L", "140\n130-175")));
    }

    @Test
    public void examinationReportOpensItsImagesAsAWebPageAndOneWithoutImagesOffersNone() throws Exception {
        CheckReportTypeActivity menu = menu("cp01");
        tap(menu, R.id.test_report_tv);
        Activity exams = waitForNext();
        assertTrue(texts(exams).contains("检查报告单"));
        android.view.View lastYear = page(exams, 0);
        waitForText(lastYear, "胸部CT平扫");
        assertFalse(texts(lastYear).contains("心脏彩超"));

        tapRow(lastYear.findViewById(R.id.lv), "胸部CT平扫");
        Activity report = waitForNext();
        assertTrue(texts(report).containsAll(java.util.Arrays.asList("检查详情", "胸部CT平扫", "张伟", "男", "58岁",
                "右肺上叶小结节，建议随访。", "查看影像")));
        tap(report, R.id.examine_dicom_see_tv);
        Activity web = waitForNext();
        assertTrue(web instanceof com.app.ui.activity.webview.WebActivity);
        // The images are shown as a page served by the backend; the test then loads the same
        // address itself to check its content.
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(com.app.AppRobot.backend().baseUrl()));
        // The page is fetched from the backend and decoded as UTF-8.
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(page, page.contains("胸部CT平扫 影像") && page.contains("肺窗 120幅"));

        android.view.View threeYears = page(exams, 1);
        waitForText(threeYears, "心脏彩超");
        tapRow(threeYears.findViewById(R.id.lv), "心脏彩超");
        Activity noImages = waitForNext();
        assertTrue(texts(noImages).contains("左室舒张功能减退。"));
        // A report without images must not offer the 查看影像 link.
        assertFalse(texts(noImages).contains("查看影像"));
    }
}
