/*
 * Tests the remote office screen: each practising hospital's patient lists with their records, and
 * the search screen across those lists. Setup taps the home page's entry and waits for the patient
 * total. The first test walks the inpatient, discharged and outpatient lists in turn, and opens a
 * record, whose web page is fetched to check its content. The second test switches the search
 * scope through a popup and checks how each list matches names or ID numbers.
 */
package com.app.ui.activity.pat;

import android.app.Activity;
import android.webkit.WebView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.office.PatInfoActivity;
import com.app.ui.activity.office.TelecommutingActivity;
import com.app.ui.view.webview.WebViewFly;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Scanner;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.pat.PatRobot.tapText;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 远程办公, from the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PatRemoteOfficeTest {

    private Activity office;

    @Before
    public void openRemoteOffice() throws Exception {
        tap(PatRobot.login(), R.id.home_telecommuting_tv);
        office = next();
        assertTrue(office instanceof TelecommutingActivity);
        // The total shows once the screen's first load is done.
        waitForText(office, "共5位患者");
    }

    @Test
    public void eachPractisingHospitalListsItsPatients() throws Exception {
        assertTrue(texts(office).containsAll(Arrays.asList("关注我的", "长兴人民医院", "浙医二院")));
        tapText(office, "长兴人民医院");
        waitForText(office, "吴芳");
        assertTrue(texts(office).containsAll(Arrays.asList("周杰", "男  46岁", "病案号:CX0001")));

        tapText(office, "浙医二院");
        // 住院患者 and 出院患者 load apart; once both have, the first ward is 住院患者's
        waitFor(() -> Collections.frequency(texts(office), "心内科一病区") == 2);
        tapText(office, "心内科一病区");
        waitForText(office, "心内科一病区/12");
        assertTrue(texts(office).containsAll(Arrays.asList("冯强\u00a0\u00a0男\u00a0\u00a066岁\u00a0\u00a0病案号：\u00a0ZY1001",
                "入院日期：2024-05-01")));
        tapText(office, "心内科一病区/12");
        Activity record = waitForNext();
        assertTrue(record instanceof MedicalRecordActivity);
        // The WebView sits inside the wrapper, and its shadow records the last URL loaded.
        WebView web = (WebView) ((WebViewFly) record.findViewById(R.id.web_view)).getView();
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The "\\A" delimiter reads the whole stream as one token, so the check sees the full
        // page.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("冯强 住院病历"));
        }

        tapText(office, "出院患者");
        waitForText(office, "心内科一病区");
        tapText(office, "门诊患者");
        // The outpatient list only loads on a pull to refresh, so its refresh layout is found and
        // pulled.
        PatRobot.pullDown(outpatients(office.getWindow().getDecorView()));
        waitForText(office, "郑洁");
        tapText(office, "郑洁");
        Activity zheEr = waitForNext();
        assertTrue(zheEr instanceof ZheErPatActivity);
        assertTrue(texts(zheEr).containsAll(Arrays.asList("郑洁", "330106198003033323", "病案号:ZE0001")));
    }

    /** The refresh layout of the outpatient page (the ZheEr list; the 长兴 list has the same layout). */
    private static android.view.View outpatients(android.view.View view) {
        // Depth-first search for a swipe_layout whose texts lack the first hospital's patient,
        // which tells this list apart from the other with the same id; returns the first match or
        // null.
        if (view.getId() == R.id.swipe_layout && !texts(view).contains("周杰"))
            return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = outpatients(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void patientsAreSearchedInEachList() {
        tap(office, R.id.search_pat_ll);
        Activity search = waitForNext();
        type(search, R.id.search_et, "陈");
        // The search filters as the text is typed: a matching patient shows and the others go
        // away.
        waitFor(() -> texts(search).contains("陈刚") && !texts(search).contains("李娜"));

        tap(search, R.id.bar_center_tv);
        // The bar's title opens a popup that switches which list is searched.
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "搜索长兴人民医院患者");
        type(search, R.id.search_et, "周");
        waitFor(() -> texts(search).contains("周杰") && !texts(search).contains("吴芳"));
        tapText(search, "周杰");
        Activity emrCase = waitForNext();
        assertTrue(emrCase instanceof PatCaseActivity);
        assertTrue(texts(emrCase).containsAll(Arrays.asList("周杰", "住院病历", "门诊病历", "检验检查")));
        waitForText(emrCase, "胸闷气短3天");
        tap(emrCase, R.id.bar_right_tv);
        Activity info = waitForNext();
        assertTrue(info instanceof PatInfoActivity);
        // The ID number is shown masked.
        assertTrue(texts(info).containsAll(Arrays.asList("周杰", "46岁", "3305221********1214", "长兴县", "教师", "已婚")));

        tap(search, R.id.bar_center_tv);
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "搜索浙医二院患者");
        type(search, R.id.search_et, "郑洁");
        // Waits long enough for any result, so the absent case number shows that a name finds
        // nothing in this list and only the hint remains.
        AppRobot.idleFor(500);
        assertFalse(texts(search).contains("病案号:ZE0001"));
        assertTrue(texts(search).contains("您可以搜索患者身份证号查看患者院内报告"));
        type(search, R.id.search_et, "330106198003033323");
        // A full ID number finds the patient in this list.
        waitForText(search, "病案号:ZE0001");
    }
}
