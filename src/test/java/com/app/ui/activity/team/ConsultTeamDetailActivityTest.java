/*
 * Robolectric tests for the team-consult detail opened from the team consult screen, each checking
 * both the UI and the backend's consult rows. @Before takes the backend from ConsultRobot and
 * opens the team consults after logging in. The private open helper opens a new consult by patient
 * and illness time and asserts its type. One test grabs a consult and replies; one replies with
 * braces and returns to the list's second page; one refuses with a reason. @After calls
 * AppRobot.settle after each test.
 */
package com.app.ui.activity.team;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.ConsultRobot;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.waitFor;
import static com.app.ui.activity.consult.ConsultRobot.await;
import static com.app.ui.activity.consult.ConsultRobot.consult;
import static com.app.ui.activity.consult.ConsultRobot.dialogShowing;
import static com.app.ui.activity.consult.ConsultRobot.page;
import static com.app.ui.activity.consult.ConsultRobot.shows;
import static com.app.ui.activity.consult.ConsultRobot.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 团队咨询 detail, opened from the 新咨询 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ConsultTeamDetailActivityTest {

    private Backend backend;
    private Activity teams;

    @Before
    public void openTeamConsults() throws Exception {
        // Later waitFor calls poll this backend's consult rows, t301 and t302, to see what the app
        // sent.
        backend = ConsultRobot.backend();
        teams = ConsultRobot.openTeamConsults(AppRobot.loginToMain());
    }

    @After
    public void settle() {
        AppRobot.settle();
    }

    private Activity open(String patient, String illnessTime) {
        Activity detail = ConsultRobot.openNewTeamConsult(teams, patient, illnessTime);
        assertTrue(detail instanceof ConsultTeamDetailActivity);
        return detail;
    }

    @Test
    public void grabsANewConsultAndRepliesInIt() {
        Activity detail = open("吴十", "三天");
        View screen = detail.getWindow().getDecorView();
        tap(detail, R.id.doc_answer_tv);
        // Tapping doc_answer_tv must assign consult t301 to doctor d1001, and the keyboard is used
        // only after it is shown.
        waitFor(() -> "d1001".equals(consult(backend, "t301").path("docId").asText()));
        await(screen, () -> detail.findViewById(R.id.chat_key_board_layout).isShown());

        View keyboard = detail.findViewById(R.id.chat_key_board_layout);
        AppRobot.find(keyboard, EditText.class).setText("建议尽快到医院做心电图和心肌酶检查");
        tapText(keyboard, "发送");
        await(screen, () -> shows(screen, "建议尽快到医院做心电图和心肌酶检查"));
        waitFor(() -> "DOC".equals(consult(backend, "t301").path("lastReplierType").asText()));
        // The last row of consultMessages is taken to be the message just sent, so this relies on
        // new messages being appended at the end of the table.
        JsonNode last = backend.table("consultMessages").get(backend.table("consultMessages").size() - 1);
        assertEquals("t301", last.path("consultId").asText());
    }

    /** A reply with braces in it is plain text, not a shared article, on the 我参与的 list. */
    @Test
    public void aReplyWithBracesShowsAsTextOnTheList() {
        Activity detail = open("吴十", "三天");
        tap(detail, R.id.doc_answer_tv);
        View keyboard = detail.findViewById(R.id.chat_key_board_layout);
        await(keyboard, keyboard::isShown);
        AppRobot.find(keyboard, EditText.class).setText("血压{早上}偏高");
        tapText(keyboard, "发送");
        // Waiting on lastReplyContent makes sure the reply reached the backend before going back,
        // so the list loaded afterwards can show it.
        waitFor(() -> "血压{早上}偏高".equals(consult(backend, "t301").path("lastReplyContent").asText()));

        detail.onBackPressed();
        ViewPager pager = (ViewPager) teams.findViewById(R.id.view_pager);
        // Item 1 is the pager's second page, where the reply must appear unchanged, braces
        // included.
        pager.setCurrentItem(1);
        await(pager, () -> shows(page(pager, 1), "血压{早上}偏高"));
    }

    @Test
    public void cancelsAServiceWithAReason() {
        Activity detail = open("郑十一", "十年");
        tap(detail, R.id.doc_refuse_tv);
        Dialog refuse = dialogShowing("拒绝");
        ((TextView) refuse.findViewById(R.id.content_et)).setText("团队本月名额已满");
        refuse.findViewById(R.id.refuse_tv).performClick();
        // The refusal must set t302's consultStatus to CANCEL and keep the typed text as
        // disagreeReason; after that, the detail screen shows the cancelled notice.
        waitFor(() -> "CANCEL".equals(consult(backend, "t302").path("consultStatus").asText()));
        assertEquals("团队本月名额已满", consult(backend, "t302").path("disagreeReason").asText());
        AppRobot.waitForText(detail, "该咨询已取消");
    }
}
