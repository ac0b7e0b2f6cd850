/*
 * Tests the route from a patient's case record to a PACS report shown in a web page. After login
 * the case screen opens with the visit used by PatInspectTest. Page 1's check button leads to the
 * report list, and tapping a report row opens WebActivity. The test then fetches the URL that the
 * WebView last loaded and checks the page body.
 */
package com.app.ui.activity.doc;

import android.app.Activity;
import android.webkit.WebView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.pat.PatCaseActivity;
import com.app.ui.activity.webview.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.check.ReportSteps.open;
import static com.app.ui.activity.check.ReportSteps.showPage;
import static com.app.ui.activity.check.ReportSteps.tapRow;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckReport1Test {

    private PatCaseActivity patCase;

    @Before
    public void logInAndOpenThePatientsRecords() throws Exception {
        AppRobot.loginToMain();
        patCase = open(PatCaseActivity.class, com.app.ui.activity.check.PatInspectTest.visit());
    }

    @Test
    public void pacsReportOfTheStayOpensAsAWebPage() throws Exception {
        // The PACS entry is on page index 1 of the case screen, the second page.
        showPage(patCase, 1).findViewById(R.id.check_tv).performClick();
        Activity pacs = waitForNext();
        waitForText(pacs, "【DR】 胸部正位片 胸部");
        assertTrue(AppRobot.texts(pacs).contains("检查报告"));

        tapRow(pacs.findViewById(R.id.rv), "【DR】 胸部正位片 胸部");
        Activity web = waitForNext();
        assertTrue(web instanceof WebActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL is given as the assertion message, so a failure shows where the page pointed.
        assertTrue(url, url.startsWith(AppRobot.backend().baseUrl()));
        // openStream makes a real HTTP GET to the backend. Decoding the bytes as UTF-8 keeps the
        // Chinese content comparable.
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(page, page.contains("胸部正位片") && page.contains("诊断意见：两肺纹理增多。"));
    }
}
