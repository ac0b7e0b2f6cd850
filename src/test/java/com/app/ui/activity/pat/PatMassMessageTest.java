/*
 * Tests mass messages: a whole group, or patients picked one by one, are chosen on the choose
 * screen and a message is sent from the chat screen. Each message is checked through the followIds
 * of the backend's followMessages rows. A last test builds the sender screen directly in a mode
 * the app does not start, to see an empty choice refused.
 */
package com.app.ui.activity.pat;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.office.TelecommutingActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.pat.PatRobot.tapNear;
import static com.app.ui.activity.pat.PatRobot.tapText;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 群发: from the home page's remote office to the chat in mass mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PatMassMessageTest {

    private Backend backend;
    private Activity choose;

    @Before
    public void openMassMessage() throws Exception {
        Activity main = PatRobot.login();
        backend = AppRobot.backend();
        tap(main, R.id.home_telecommuting_tv);
        Activity office = next();
        assertTrue(office instanceof TelecommutingActivity);
        tap(office, R.id.tele_msg_tv);
        choose = waitForNext();
        // Waits until the group list has loaded.
        waitForText(choose, "高血压");
    }

    /** Who got the doctor's message (seeded messages aside). */
    private List<String> receivers(String text) {
        // Matches the exact text, so seeded messages with other texts are left out; the ids are
        // sorted so the comparison does not depend on write order.
        List<String> to = new ArrayList<String>();
        for (JsonNode m : backend.table("followMessages"))
            if (text.equals(m.path("msgText").asText()))
                to.add(m.path("followId").asText());
        to.sort(null);
        return to;
    }

    private void sendFromChat(String text) {
        Activity chat = waitForNext();
        assertTrue(chat instanceof PatVIPChatActivity);
        ((EditText) AppRobot.find(chat.findViewById(R.id.chat_keyboard_layout), EditText.class)).setText(text);
        tapText(chat, "发送");
    }

    @Test
    public void aWholeGroupGetsTheMessage() {
        tapText(choose, "高血压");
        // Finds the finish button nearest the group's text, on the same page.
        tapNear(choose, "高血压", R.id.select_finish_btn);
        sendFromChat("本周六义诊");
        // Sending is asynchronous, so the count is awaited before the ids are compared.
        waitFor(() -> receivers("本周六义诊").size() == 2);
        assertEquals(java.util.Arrays.asList("f01", "f03"), receivers("本周六义诊"));
    }

    @Test
    public void chosenPatientsGetTheMessage() {
        tap(choose, R.id.bar_right_tv);
        tapText(choose, "李娜");
        tapText(choose, "陈刚");
        // Two taps give a count of two.
        waitForText(choose, "已选2人");
        tapNear(choose, "已选2人", R.id.select_finish_btn);
        sendFromChat("请按时服药");
        waitFor(() -> receivers("请按时服药").size() == 2);
        assertEquals(java.util.Arrays.asList("f02", "f05"), receivers("请按时服药"));
    }

    /** GroupSendActivity in its 群发消息 mode ("0"), which nothing in the app starts: from its intent. */
    @Test
    public void noPatientChosenIsRefused() {
        // Built directly from an intent with arg0 "0", since no screen starts it.
        Activity send = Robolectric.buildActivity(GroupSendActivity.class, new Intent().putExtra("arg0", "0")).setup().get();
        waitForText(send, "李娜");
        tap(send, R.id.select_finish_btn);
        assertEquals("请选择群发对象", ShadowToast.getTextOfLatestToast());
        // Refused: no screen was started.
        assertNull(AppRobot.next());
    }
}
