/*
 * Tests the message centre. The test opens it from the home page and waits for seven messages and
 * one helper unread. It opens a meeting message, which lowers the count, then marks all as read.
 * It checks the stored read flags and that the home badge hides too. Last it opens the helper,
 * which lists two system messages only.
 */
package com.app.ui.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.conference.ConferenceDetailActivity;
import com.app.ui.activity.hos.HosHelperActivity;
import com.app.ui.activity.hos.MsgBoxActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MsgBoxTest extends MainScreenTestBase {

    @Test
    public void listsMessagesByTypeMarksOneAndAllReadAndShowsTheUnreadCount() {
        tap(main, R.id.home_msg_box_rl);
        Activity box = next();
        assertTrue(box instanceof MsgBoxActivity);
        RecyclerView rv = (RecyclerView) box.findViewById(R.id.rv);
        TextView number = (TextView) box.findViewById(R.id.bar_msg_number_tv);
        TextView helperUnread = (TextView) box.findViewById(R.id.helper_unread_tv);
        // Seven rows and a helper unread of 1 mark the fully loaded screen.
        waitFor(() -> rv.getAdapter().getItemCount() == 7 && "1".equals(helperUnread.getText().toString()));
        AppRobot.idleFor(100);
        // Three unread messages are counted in the bar at the start.
        assertEquals("3", number.getText().toString());
        assertTrue(texts(box).contains("平台将于周六凌晨两点进行系统维护"));
        assertTrue(texts(rv.getChildAt(2)).contains("心内科病例讨论会定于周五下午三点召开"));

        // A meeting message: read, and its meeting opens.
        rv.getChildAt(2).performClick();
        Activity meeting = next();
        assertTrue(meeting instanceof ConferenceDetailActivity);
        AppRobot.waitForText(meeting, "心内科病例讨论");
        // Opening the meeting message marks it read, lowering the count from 3 to 2.
        waitFor(() -> "2".equals(number.getText().toString()));

        tap(box, R.id.set_allRead_tv);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认设置全部已读？"));
        confirm.findViewById(R.id.select_right_tv).performClick();
        // At zero unread, both badges are hidden.
        waitFor(() -> number.getVisibility() == View.GONE && helperUnread.getVisibility() == View.GONE);
        for (JsonNode m : backend.table("messagebox"))
            assertEquals("d1001".equals(m.path("docId").asText()), m.path("isread").asBoolean());
        // The message centre tells the home tab, whose count goes too.
        TextView homeNumber = (TextView) main.findViewById(R.id.home_msg_number_tv);
        waitFor(() -> homeNumber.getVisibility() == View.GONE);

        // 小助手: the system messages only.
        tap(box, R.id.head_view_lt);
        Activity helper = next();
        assertTrue(helper instanceof HosHelperActivity);
        ListView list = (ListView) helper.findViewById(R.id.hos_helper_lv);
        // The helper shows two rows, the system messages.
        waitFor(() -> list.getAdapter().getCount() == 2);
        AppRobot.idleFor(100);
        assertTrue(texts(list).contains("欢迎使用医生端，完善资料后即可接诊"));
        // The meeting message from the main list is not shown in the helper.
        assertFalse(texts(list).contains("心内科病例讨论会定于周五下午三点召开"));
    }
}
