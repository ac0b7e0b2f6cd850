/*
 * Tests one patient's detail screen: the VIP switch, the remark name, moving the patient into a
 * group, and the basic info screens, each checked against backend rows. follow() finds this
 * patient's follow row f02 among followPats, and PatChatTest reuses the static form for its own
 * follow id.
 */
package com.app.ui.activity.pat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.office.PatDetail2Activity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.pat.PatRobot.dialog;
import static com.app.ui.activity.pat.PatRobot.tapText;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PatDetailTest {

    private Backend backend;
    private Activity detail;

    /** 我的患者 → 李娜. */
    @Before
    public void openPatient() throws Exception {
        Activity list = PatRobot.openPatList(PatRobot.login());
        backend = AppRobot.backend();
        tapText(list, "李娜");
        detail = waitForNext();
        waitForText(detail, "女  34岁  宁波市");
    }

    private JsonNode follow() {
        return follow(backend, "f02");
    }

    /**
     * Scans every followPats row and returns the nested followDocpat node whose followId matches;
     * an id that is not found fails the test, with the id as the message.
     */
    static JsonNode follow(Backend backend, String followId) {
        for (JsonNode row : backend.table("followPats"))
            if (row.path("followDocpat").path("followId").asText().equals(followId))
                return row.path("followDocpat");
        throw new AssertionError(followId);
    }

    /**
     * Opens the remark dialog, puts the text in its field and presses the positive button; callers
     * then check the toast or the backend.
     */
    private void typeRemark(String remark) {
        tap(detail, R.id.pat_dispalyName_rt);
        Dialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.displayName_ed)).setText(remark);
        dialog.findViewById(R.id.dialog_povitive_tv).performClick();
    }

    @Test
    public void vipIsSetAndUnsetAndTheRemarkNameChanged() {
        PatRobot.toggle(detail, R.id.pat_vip_btn);
        waitFor(() -> follow().path("patVip").asBoolean());
        AppRobot.settle(); // the screen shows the reply before the doctor taps again
        PatRobot.toggle(detail, R.id.pat_vip_btn);
        waitFor(() -> !follow().path("patVip").asBoolean());

        typeRemark("娜娜");
        waitForText(detail, "娜娜");
        // The row's patDisplayname now holds the remark, while the real name still shows on
        // screen.
        assertEquals("娜娜", follow().path("patDisplayname").asText());
        assertTrue(texts(detail).contains("李娜"));
    }

    @Test
    public void aRemarkNameOfMoreThanTenCharactersIsRefused() {
        // Eleven characters is one more than the ten allowed, so the screen refuses with a toast.
        typeRemark("一二三四五六七八九十一");
        assertEquals("备注名过长", ShadowToast.getTextOfLatestToast());
        AppRobot.idleFor(500);
        // The idle gives any request time to arrive; patDisplayname still being missing shows that
        // nothing was saved.
        assertTrue(follow().path("patDisplayname").isMissingNode());
    }

    @Test
    public void thePatientIsMovedToAGroup() {
        tap(detail, R.id.set_pat_group_tv);
        Activity groups = waitForNext();
        waitForText(groups, "高血压");
        // Ticks the check icon in the 高血压 row; the bar's right button then confirms the choice.
        PatRobot.tapInRow(groups, "高血压", R.id.check_iv);
        tap(groups, R.id.bar_right_tv);
        waitForText(detail, "高血压");
        // Collects every group id of patient p02, so the check proves membership in g01 alone and
        // not just inclusion.
        List<String> groupsOfLiNa = new java.util.ArrayList<String>();
        for (JsonNode m : backend.table("patGroupMembers"))
            if (m.path("patId").asText().equals("p02"))
                groupsOfLiNa.add(m.path("groupId").asText());
        assertEquals(java.util.Arrays.asList("g01"), groupsOfLiNa);
    }

    @Test
    public void basicInfoScreensShowThePatient() {
        tap(detail, R.id.pat_info_rt);
        Activity info = waitForNext();
        assertTrue(texts(info).containsAll(java.util.Arrays.asList("李娜", "女", "34", "宁波市", "13900000002")));

        // 患者档案 (nothing in the app starts it) → 基本信息 with its own VIP switch.
        Intent intent = new Intent().putExtra("bean", ((PatDetailActivity) detail).patData);
        Activity profile = Robolectric.buildActivity(PatDetail2Activity.class, intent).setup().get();
        waitForText(profile, "设为vip");
        // On this screen the bar's right button toggles VIP, and its label turns from 设为vip to
        // 取消vip.
        tap(profile, R.id.bar_right_tv);
        waitForText(profile, "取消vip");
        assertTrue(follow().path("patVip").asBoolean());
        tap(profile, R.id.pat_detail_rl);
        Activity msg = waitForNext();
        // The basic info screen must show the title, the name and the identity number from the
        // patient's record.
        assertTrue(texts(msg).containsAll(java.util.Arrays.asList("基本信息", "李娜", "330102199002022349")));
    }
}
