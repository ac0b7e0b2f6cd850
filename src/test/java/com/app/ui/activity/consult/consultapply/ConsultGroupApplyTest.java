/*
 * Tests applying for a remote group consult. applyWithLiMing and patientForm reach the patient
 * form, ConsultGroupData1Activity, through the 申请 screen by choosing hospital, department, doctor
 * and type. doctorForm instead builds the form directly from a ConsultGroupApplyReq with mode "1".
 * Both paths then fill the illness page in fillAndSubmit and check the newest row of consultGroups
 * in the test backend. Some tests also return to the remote list with the intent the success
 * screen starts. choose and enter are the two ways a form row takes input: a picker list activity
 * or a one-field dialog.
 */
package com.app.ui.activity.consult.consultapply;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.net.req.consult.ConsultGroupApplyReq;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.pager.ConsultGroupApplyActivity;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.activity.consult.pager.RemoteRobot;
import com.app.ui.activity.pat.GroupSendActivity;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.adapter.consult.UpImageAdapter;
import com.app.ui.pager.BaseViewPager;
import com.fasterxml.jackson.databind.JsonNode;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.AppRobot.findText;
import static com.app.ui.activity.consult.pager.RemoteRobot.tapText;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying for a remote consult, through the assistant and to a doctor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ConsultGroupApplyTest {

    /**
     * Set fresh by openRemote before each test. Applications through the assistant start from its
     * bar button.
     */
    private ConsultRemoteActivity remote;

    @Before
    public void openRemote() throws Exception {
        remote = RemoteRobot.openRemote();
    }

    /** Taps a row of the screen and chooses the item from the list it opens. */
    private static void choose(Activity activity, int row, String item) {
        // The row opens a ConsultImportActivity list. The wait holds the tap until the item is
        // shown, and the list must finish itself once an item is picked.
        tap(activity, row);
        Activity list = next();
        assertTrue(list instanceof ConsultImportActivity);
        waitFor(() -> findText(list.getWindow().getDecorView(), item) != null);
        tapText(list, item);
        assertTrue(list.isFinishing());
    }

    /** Types into the dialog a row of the patient form opens. */
    private static void enter(Activity data1, int row, String text) {
        tap(data1, row);
        // The tap opens a one-field dialog, taken as the latest dialog, so no other dialog may
        // open between the tap and this lookup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.displayName_ed)).setText(text);
        dialog.findViewById(R.id.dialog_povitive_tv).performClick();
    }

    /** The illness fields, one image, and 提交; returns the success screen. */
    private static Activity fillAndSubmit(Activity data2) throws Exception {
        // group_before_ed is the field left empty in anEmptyFirstDiagnosisIsRefused, where the
        // submit is refused.
        type(data2, R.id.group_before_ed, "冠心病");
        type(data2, R.id.group_content_ed, "活动后胸痛半年");
        type(data2, R.id.group_purpose_ed, "是否需要介入治疗");
        type(data2, R.id.group_hopeTime_ed, "下周二上午");
        tap(data2, R.id.upload_tv_lt);
        tapText(data2, "从相册选择");
        RemoteRobot.choosePhoto(data2, "ecg.png");
        UpImageAdapter images = (UpImageAdapter) ((RecyclerView) data2.findViewById(R.id.pic_rv)).getAdapter();
        // Waits until the uploaded image has an attaId, so that the submit after it has the id to
        // send. The new consult is then expected to hold exactly one.
        waitFor(() -> images.getDataSet().get(0).attaId != null);
        tap(data2, R.id.bar_right_tv);
        // The success screen is waited for rather than taken at once with next().
        Activity success = waitForNext();
        assertTrue(success instanceof ConsultGroupApplySuccessActivity);
        return success;
    }

    /**
     * Takes the last row of consultGroups as the consult just submitted, so the tests rely on a
     * submit adding its row at the end.
     */
    private static JsonNode newest() throws Exception {
        JsonNode all = AppRobot.backend().table("consultGroups");
        return all.get(all.size() - 1);
    }

    @Test
    public void applyThroughTheAssistantAndSeeItOnMyList() throws Exception {
        Activity data1 = patientForm();
        chooseZhangWei(data1);
        // Choosing 张伟 fills his 18-digit ID number into the form.
        assertTrue(texts(data1).contains("330102196601011234"));
        choose(data1, R.id.apply_pat_marry_rt, "已婚");
        tap(data1, R.id.bottom_btn);
        Activity success = fillAndSubmit(next());

        JsonNode consult = newest();
        // hopeDocId is the doctor chosen on the 申请 screen, 李明, known in the backend as rd01.
        assertEquals("rd01", consult.path("hopeDocId").asText());
        assertEquals("张伟", consult.path("consulterName").asText());
        assertEquals(1, consult.path("attaIdList").size());
        tap(success, R.id.skip_consultgroup_tv);
        // The skip on the success screen starts ConsultRemoteActivity. Delivering that intent to
        // the already open remote screen as a new intent makes it reload, after which row 0 must
        // show the new consult as 进行中.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsultRemoteActivity.class.getName(), back.getComponent().getClassName());
        new Instrumentation().callActivityOnNewIntent(remote, back);
        waitFor(() -> RemoteRobot.row(remote, 0, "活动后胸痛半年").contains("进行中"));
    }

    /** Another hospital drops the doctor chosen under the old one, and his name with it. */
    @Test
    public void anotherHospitalDropsTheChosenDoctorsName() throws Exception {
        Activity apply = applyWithLiMing();
        TextView doctor = (TextView) apply.findViewById(R.id.apply_doc_tv);
        assertEquals("李明", doctor.getText().toString());
        // Changing the hospital after a doctor was chosen must clear that doctor's name, because
        // he belongs to the old hospital.
        choose(apply, R.id.apply_hos_rt, "省人民医院");
        assertFalse(doctor.getText().toString().contains("李明"));
    }

    /** Leaving 申请 takes its page off the event bus. */
    @Test
    public void leavingTheApplicationReleasesItsPage() {
        tap(remote, R.id.bar_right_tv);
        Activity apply = next();
        // The first page of the pager is registered with the default EventBus while the screen
        // lives. Destroying the screen must unregister it, or it would go on receiving posted
        // events.
        BaseViewPager page = ((ViewPagerStringAdapter) ((ViewPager) apply.findViewById(R.id.view_pager)).getAdapter()).listPager.get(0);
        assertTrue(EventBus.getDefault().isRegistered(page));
        new Instrumentation().callActivityOnDestroy(apply);
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    /** 婚姻状况 first, then a patient from 选择患者: his name, ID and mobile complete the form. */
    @Test
    public void aPatientChosenAfterTheMaritalStatusCompletesTheForm() throws Exception {
        Activity data1 = patientForm();
        choose(data1, R.id.apply_pat_marry_rt, "已婚");
        // With only the marital status set, 下一步 stays disabled. Choosing the patient supplies the
        // name, ID and mobile that enable it.
        assertFalse(data1.findViewById(R.id.bottom_btn).isEnabled());
        chooseZhangWei(data1);
        assertTrue(data1.findViewById(R.id.bottom_btn).isEnabled());
    }

    /** The doctor applies to a doctor he chose himself (ConsultGroupApplyPager's mode 1), typing the patient in. */
    @Test
    public void applyToADoctorTypingThePatientIn() throws Exception {
        Activity data1 = doctorForm();
        tap(data1, R.id.bottom_btn);
        fillAndSubmit(next());

        JsonNode consult = newest();
        // In mode 1 the accepting doctor comes straight from the request: rd03, named 赵刚 by the
        // backend. The gender F is never typed, so it comes from the entered patient data.
        assertEquals("rd03", consult.path("acceptDocId").asText());
        assertEquals("赵刚", consult.path("acceptDocName").asText());
        assertEquals("周敏", consult.path("consulterName").asText());
        assertEquals("F", consult.path("consulterGender").asText());
        // No fee is entered on this path, so the 500.0 comes from the backend.
        assertEquals(500.0, consult.path("consultFee").asDouble(), 0);
    }

    /** A 15-digit ID number tells the stand-in no gender: the detail shows it as 未知. */
    @Test
    public void aPatientWithAFifteenDigitIdShowsAnUnknownGenderInTheDetail() throws Exception {
        Activity data1 = doctorForm();
        // Replaces the 18-digit ID that doctorForm entered with a 15-digit one before 下一步.
        enter(data1, R.id.apply_pat_card_rt, "330102730415002");
        tap(data1, R.id.bottom_btn);
        Activity success = fillAndSubmit(next());

        tap(success, R.id.skip_consultgroup_tv);
        new Instrumentation().callActivityOnNewIntent(remote,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Row 0 must show the new consult before it is opened.
        waitFor(() -> !RemoteRobot.row(remote, 0, "活动后胸痛半年").isEmpty());
        Activity detail = RemoteRobot.openConsult(remote, 0, "活动后胸痛半年");
        // The detail joins the name and the gender with two spaces.
        assertTrue(texts(detail).toString().contains("周敏  未知"));
    }

    @Test
    public void anEmptyFirstDiagnosisIsRefused() throws Exception {
        Activity data1 = doctorForm();
        tap(data1, R.id.bottom_btn);
        Activity data2 = next();
        // The row count before the attempt, so the test can prove that nothing was added.
        int before = AppRobot.backend().table("consultGroups").size();
        type(data2, R.id.group_content_ed, "活动后胸痛半年");
        tap(data2, R.id.bar_right_tv);
        assertEquals("请填写初步诊断", ShadowToast.getTextOfLatestToast());
        // No screen opens after the refused submit.
        assertNull(next());
        assertEquals(before, AppRobot.backend().table("consultGroups").size());
    }

    /** 申请 (through the assistant) with 市中心医院, 心血管内科 and the doctor 李明 chosen. */
    private Activity applyWithLiMing() {
        tap(remote, R.id.bar_right_tv);
        Activity apply = next();
        assertTrue(apply instanceof ConsultGroupApplyActivity);
        choose(apply, R.id.apply_hos_rt, "市中心医院");
        // The fee of 市中心医院, ￥300.0, must show before the department row is used, so the hospital
        // choice has taken effect.
        waitForText(apply, "￥300.0");
        choose(apply, R.id.apply_dept_rt, "心血管内科");
        choose(apply, R.id.apply_doc_rt, "李明");
        return apply;
    }

    /** 申请 with 李明 and 名医会诊, then 下一步: the patient form. */
    private Activity patientForm() {
        Activity apply = applyWithLiMing();
        choose(apply, R.id.apply_consult_type_rt, "名医会诊");
        tap(apply, R.id.bottom_btn);
        Activity data1 = next();
        assertTrue(data1 instanceof ConsultGroupData1Activity);
        return data1;
    }

        /** 选择患者 on the patient form, then 张伟 from the list. */
    private static void chooseZhangWei(Activity data1) {
        tap(data1, R.id.skip_pat_tv);
        Activity patients = next();
        assertTrue(patients instanceof GroupSendActivity);
        waitFor(() -> findText(patients.getWindow().getDecorView(), "张伟") != null);
        // Tapping 张伟 starts the form again instead of returning a result.
        tapText(patients, "张伟");
        // ConsultGroupData1Activity is singleTask: the chosen patient comes back to the open screen.
        new Instrumentation().callActivityOnNewIntent(data1,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The patient form as mode 1 of ConsultGroupApplyPager opens it, filled in by hand. */
    private Activity doctorForm() {
        // Builds the request that mode 1 passes along: hospital, department and accepting doctor
        // already chosen, type 多科会诊. The "arg0" extra "1" selects the mode, and the activity is
        // built directly instead of through the remote screen.
        ConsultGroupApplyReq req = new ConsultGroupApplyReq();
        req.acceptHosId = "h22";
        req.acceptDeptId = "dp23";
        req.acceptDocId = "rd03";
        req.consultGroupType = "多科会诊";
        Intent intent = new Intent(remote, ConsultGroupData1Activity.class).putExtra("arg0", "1").putExtra("bean", req);
        Activity data1 = Robolectric.buildActivity(ConsultGroupData1Activity.class, intent).setup().get();
        enter(data1, R.id.apply_pat_name_rt, "周敏");
        enter(data1, R.id.apply_pat_card_rt, "330102197304150021");
        enter(data1, R.id.apply_pat_phone_rt, "13900000031");
        choose(data1, R.id.apply_pat_marry_rt, "已婚");
        // Name, ID, mobile and marital status are all set, so 下一步 must be enabled.
        assertTrue(data1.findViewById(R.id.bottom_btn).isEnabled());
        return data1;
    }
}
