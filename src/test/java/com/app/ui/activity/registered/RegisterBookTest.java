/*
 * Tests booking a registration number (预约挂号) for a chosen patient, through hospital list,
 * department, doctor or date, number popup and confirmation. Setup logs in and opens the hospital
 * list with an OrderData holding patient "cp01" and a mobile number. It then stores the department
 * screen, with its pages by expert and by date. Tests book by expert, by date and by department
 * number, and check the backend's "bookOrders" and "bookNums" tables. Two tests change backend
 * rows after a list has loaded, covering a number taken meanwhile and a withdrawn schedule.
 */
package com.app.ui.activity.registered;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppRobot;
import com.app.net.res.order.OrderData;
import com.app.ui.activity.R;
import com.app.ui.activity.check.ReportSteps;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.check.ReportSteps.open;
import static com.app.ui.activity.check.ReportSteps.page;
import static com.app.ui.activity.check.ReportSteps.rows;
import static com.app.ui.activity.check.ReportSteps.showPage;
import static com.app.ui.activity.check.ReportSteps.tapRow;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterBookTest {

    /**
     * The department screen reached in setup; every test starts from it.
     */
    private Activity department;

    /** 预约挂号 for the patient picked from my patients, down to the hospital's 心内科. */
    @Before
    public void logInAndPickHospitalAndDepartment() throws Exception {
        AppRobot.loginToMain();
        OrderData data = new OrderData();
        data.sysPat = ReportSteps.patient("cp01");
        // This mobile number appears again on the confirmation screen in
        // bookADoctorsNumberByExpert.
        data.sysPat.patMobile = "13900000001";
        Activity hospitals = open(HospitaOptionlActivity.class, data);
        waitForText(hospitals, "第一人民医院");
        tapRow(hospitals.findViewById(R.id.lv), "第一人民医院");
        Activity depts = waitForNext();
        waitForText(depts, "心内科");
        assertTrue(texts(depts).containsAll(Arrays.asList("内科", "外科", "消化内科")));
        tapRow(depts.findViewById(R.id.items_lv), "心内科");
        department = waitForNext();
        assertTrue(texts(department).containsAll(Arrays.asList("心内科", "按专家预约", "按日期预约")));
    }

    /** Taps the number in the popup of numbers. */
    private static void pickNumber(String number) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The number list is a popup window. The wait ends only once the latest popup exists and
        // is showing, then the row equal to number is tapped in its time_lv list.
        waitFor(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        View numbers = app.getLatestPopupWindow().getContentView();
        tapRow(numbers.findViewById(R.id.time_lv), number);
    }

    private static JsonNode order(String bookNumId) throws Exception {
        // Returns the first order with that bookNumId, or null when none exists.
        for (JsonNode order : AppRobot.backend().table("bookOrders"))
            if (order.path("bookNumId").asText().equals(bookNumId))
                return order;
        return null;
    }

    @Test
    public void bookADoctorsNumberByExpert() throws Exception {
        View experts = page(department, 0);
        View doctors = experts.findViewById(R.id.lv);
        waitFor(() -> rows(doctors).contains("王医生"));
        // The expert page lists the doctors together with the department's own "普通号" row.
        assertTrue(rows(doctors).containsAll(Arrays.asList("普通号", "刘医生", "预约")));
        tapRow(experts.findViewById(R.id.lv), "王医生");
        Activity doctor = waitForNext();
        waitForText(doctor, "3/3");
        ViewGroup slots = doctor.findViewById(R.id.rv);
        slots.getChildAt(0).findViewById(R.id.book_tv).performClick();
        pickNumber("1号   08:00");
        Activity confirm = waitForNext();
        assertTrue(texts(confirm).toString(), texts(confirm).containsAll(Arrays.asList("确认就诊信息", "第一人民医院", "心内科",
                "王医生", "08:00", "￥ 30", "张伟", "13900000001", "330102196601011234")));

        tap(confirm, R.id.confirm_btn);
        Activity done = waitForNext();
        assertTrue(done instanceof OrderSuccessActivity);
        // Once the success screen opens, the confirmation screen must be finishing, so back does
        // not return to it.
        assertTrue(confirm.isFinishing());
        assertTrue(texts(done).contains("提交成功，请提醒患者按时就诊"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        JsonNode order = order("4011");
        assertNotNull(order);
        assertEquals("p01", order.path("patId").asText());
        assertEquals("王医生", order.path("docName").asText());
        // After booking, numState of number 4011 in "bookNums" becomes "1". The next test writes
        // the same value to mark a number as taken.
        assertEquals("1", Backend.find(AppRobot.backend().table("bookNums"), "bookNumId", "4011").path("numState").asText());
    }

    @Test
    public void bookByDateAndANumberTakenMeanwhileIsRefused() throws Exception {
        View days = showPage(department, 1);
        // The date page holds its own ViewPager. The view of the first fragment in its
        // ViewPagerStringAdapter is searched for the doctor.
        ViewGroup tomorrow = (ViewGroup) ((com.app.ui.adapter.ViewPagerStringAdapter)
                ((android.support.v4.view.ViewPager) days.findViewById(R.id.view_pager)).getAdapter()).listPager.get(0).getView();
        waitFor(() -> rows(tomorrow.findViewById(R.id.lv)).toString().contains("刘医生"));
        tapRow(tomorrow.findViewById(R.id.lv), "刘医生");
        pickNumber("2号   14:00");
        Activity confirm = waitForNext();
        assertTrue(texts(confirm).containsAll(Arrays.asList("刘医生", "14:00", "￥ 20", "张伟")));

        // Another patient takes the number before this one is confirmed.
        Backend.find(AppRobot.backend().table("bookNums"), "bookNumId", "4032").put("numState", "1");
        // Confirming a number whose numState is already "1" must give the toast, create no order
        // and open no further screen.
        tap(confirm, R.id.confirm_btn);
        waitFor(() -> "该号源已被预约，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, order("4032"));
        assertEquals(null, AppRobot.next());
    }

    @Test
    public void bookADepartmentNumber() {
        View doctors = page(department, 0).findViewById(R.id.lv);
        waitFor(() -> rows(doctors).contains("普通号"));
        tapRow(doctors, "普通号");
        Activity dept = waitForNext();
        waitForText(dept, "3/3");
        assertTrue(texts(dept).containsAll(Arrays.asList("科室", "普通号", "第一人民医院", "心内科")));
        ((ViewGroup) dept.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.book_tv).performClick();
        // The department slot gives the fee "￥ 10", against "￥ 30" and "￥ 20" for the doctors'
        // numbers above.
        pickNumber("2号   08:30");
        Activity confirm = waitForNext();
        assertTrue(texts(confirm).containsAll(Arrays.asList("普通号", "08:30", "￥ 10", "张伟")));
    }

    @Test
    public void aDepartmentWhoseNumbersWereWithdrawnMeanwhileIsLeft() throws Exception {
        View doctors = page(department, 0).findViewById(R.id.lv);
        waitFor(() -> rows(doctors).contains("普通号"));
        // The department withdraws its own schedule after the list has loaded.
        AppRobot.settle();
        ArrayNode schemes = AppRobot.backend().table("bookSchemes");
        // The loop walks backward so that removing index i does not shift rows still to be
        // visited. Only rows without bookDocId are removed.
        for (int i = schemes.size() - 1; i >= 0; i--)
            if (!schemes.get(i).has("bookDocId"))
                schemes.remove(i);
        tapRow(doctors, "普通号");
        Activity dept = waitForNext();
        // With no schedule left, the department screen finishes itself and shows "当前科室，没有排班".
        waitFor(dept::isFinishing);
        assertEquals("当前科室，没有排班", ShadowToast.getTextOfLatestToast());
    }
}
