/*
 * Checks the four record screens that open from the first stay on the inpatient page of the
 * patient case screen. Setup logs in, opens the case screen with the bean from
 * PatInspectTest.visit and waits for the stay's chief complaint. records then taps one button on
 * that stay and returns the screen it starts. shown reads the HTML last loaded into the web view
 * of that screen's current page. The disease-course screen has pages, so the test checks its
 * counter and next-page control before and after tapping next.
 */
package com.app.ui.activity.check;

import com.app.AppRobot;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.app.ui.activity.R;
import com.app.ui.activity.pat.PatCaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.check.ReportSteps.open;
import static com.app.ui.activity.check.ReportSteps.page;
import static com.app.ui.activity.check.ReportSteps.text;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatDiseaseRecordTest {

    /**
     * Page 0 of the case screen, set in setup and read by records; it must already hold the loaded
     * stay before any button is tapped.
     */
    private View stays;

    /** 住院病历, the first tab of the seeded EMR patient's records. */
    @Before
    public void logInAndOpenThePatientsStays() throws Exception {
        AppRobot.loginToMain();
        // PatInspectTest.visit builds the bean, so both tests open the case screen for the same
        // seeded patient.
        PatCaseActivity patCase = open(PatCaseActivity.class, PatInspectTest.visit());
        stays = page(patCase, 0);
        // Waiting for the complaint ensures the stay list is filled, so the recycler has a first
        // child when records looks it up.
        waitForText(stays, "胸闷气短3天");
    }

    /** Taps one of the record buttons of the stay and returns the record screen. */
    private Activity records(int button) {
        RecyclerView rv = stays.findViewById(R.id.rv);
        // Only the first stay row is used; the button id alone decides which record screen opens.
        rv.getChildAt(0).findViewById(button).performClick();
        return waitForNext();
    }

    /** The page the record pager shows. */
    private static String shown(Activity records) {
        android.support.v4.view.ViewPager pager = records.findViewById(R.id.view_pager);
        // The adapter is cast to ViewPagerAdapter, and the current item picks which page's view is
        // read.
        View current = ((com.app.ui.adapter.ViewPagerAdapter) pager.getAdapter()).basePagers.get(pager.getCurrentItem()).getView();
        // This is the data of the last loadDataWithBaseURL call on that web view, so it is the
        // page's HTML rather than rendered text.
        return shadowOf((WebView) current.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void admissionDiseaseCourseSurgeryAndDischargeRecordsOfAStay() {
        Activity admission = records(R.id.hos_rt);
        waitForText(admission, "入院记录");
        assertTrue(shown(admission).contains("主诉：胸闷气短3天。"));

        Activity course = records(R.id.disease_record_rt);
        // The counter (1/2) means two course records, the second reached by tapping next once.
        waitForText(course, "病程记录(1/2)");
        assertTrue(texts(course).contains("下一页"));
        assertTrue(shown(course).contains("首次病程记录"));
        tap(course, R.id.bar_next_tv);
        // After one tap the counter reads 2/2 and the web view now holds the daily course record.
        assertEquals("病程记录(2/2)", text(course, R.id.bar_content_tv));
        assertTrue(shown(course).contains("日常病程记录"));

        Activity surgery = records(R.id.option_rt);
        waitForText(surgery, "手术记录");
        assertTrue(shown(surgery).contains("行冠状动脉造影术"));

        Activity discharge = records(R.id.out_hos_rt);
        waitForText(discharge, "出院记录");
        assertTrue(shown(discharge).contains("准予出院"));
    }
}
