/*
 * Tests the home page message list for the logged-in doctor. The test waits for six messages and
 * an unread count of 3, checks the unread marks and that another message is absent, then clicks
 * the first message. It checks the started intent, the unread count dropping to 2 and the message
 * being marked read in the messagebox table.
 */
package com.app.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;

import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends MainScreenTestBase {

    @Test
    public void listsTheDoctorsMessagesMarksUnreadOnesAndOpensWhatOnePointsTo() throws Exception {
        ListView list = (ListView) main.findViewById(R.id.home_msg_lv);
        TextView unread = (TextView) main.findViewById(R.id.home_msg_number_tv);
        // The list must hold six messages and the badge must read 3 before rows are inspected.
        waitFor(() -> list.getAdapter().getCount() == 6 && "3".equals(unread.getText().toString()));
        // The short idle lets rows be laid out, so getChildAt returns views.
        AppRobot.idleFor(100);
        List<String> first = texts(list.getChildAt(0));
        assertEquals("图文咨询", first.get(0));
        assertTrue(first.contains("张三向您发起了图文咨询，请及时回复"));
        assertTrue(first.contains("未读"));
        assertFalse(texts(list.getChildAt(2)).contains("未读"));
        // This message is not among the six listed.
        assertFalse(texts(list).contains("周九向您发起了图文咨询"));

        shadowOf(list).performItemClick(0);
        // Only the intent is inspected; the detail activity itself is not run.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsultPicTxtDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The consult id c101 is passed under the extra key arg0.
        assertEquals("c101", opened.getStringExtra("arg0"));
        waitFor(() -> "2".equals(unread.getText().toString()));
        assertTrue(Backend.find(backend.table("messagebox"), "messageId", "mb01").path("isread").asBoolean());
        // With two unread messages left, the badge stays visible.
        assertEquals(View.VISIBLE, unread.getVisibility());
    }
}
