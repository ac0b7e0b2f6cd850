/*
 * Drives the main screen's patient tab through its conversation list and the mark-all-read action,
 * and checks both the screen and the backend's followMessages table. The row helper finds a
 * conversation by any text it shows, so the assertions read row contents rather than list
 * positions; main and backend come from MainScreenTestBase.
 */
package com.app.ui.activity.main;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.adapter.pat.PatNewsAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PatTabTest extends MainScreenTestBase {

    /** The texts of the conversation row that shows the patient's name. */
    private static List<String> row(RecyclerView rv, String name) {
        // Only rows attached as children of the RecyclerView are searched, so a row outside the
        // laid-out area ends in the AssertionError below.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(name))
                return texts(rv.getChildAt(i));
        throw new AssertionError("no row for " + name);
    }

    @Test
    public void listsTheLatestPatientConversationsAndMarksAllRead() {
        tap(main, R.id.main_pat_tv);
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.recyclerView);
        TextView unread = (TextView) main.findViewById(R.id.pat_unread_tv);
        // Waits until at least four conversations are bound and the unread badge is visible, since
        // the list and the badge count can arrive at different times.
        waitFor(() -> rv.getAdapter().getItemCount() >= 4 && unread.getVisibility() == View.VISIBLE);
        AppRobot.idleFor(100);
        assertTrue(Integer.parseInt(unread.getText().toString()) >= 3);
        assertTrue(row(rv, "陈阿姨").contains("需要调整药量吗？"));
        // "2" is that row's unread count, and it must disappear once everything is marked read.
        assertTrue(row(rv, "陈阿姨").contains("2"));
        assertTrue(row(rv, "刘强").contains("[图片]"));
        assertTrue(row(rv, "黄丽").contains("谢谢王医生"));

        tap(main, R.id.all_not_read_tv);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否将最近消息设为已读"));
        // select_right_tv is the dialog's confirm button.
        confirm.findViewById(R.id.select_right_tv).performClick();
        PatNewsAdapter adapter = (PatNewsAdapter) rv.getAdapter();
        // Polls both the badge and the adapter's first item, because hiding the badge and
        // refreshing the list can finish at different moments.
        waitFor(() -> unread.getVisibility() == View.GONE && adapter.getItem(0).unReadCount == 0);
        AppRobot.idleFor(100);
        assertFalse(row(rv, "陈阿姨").contains("2"));
        // Each of these message ids must now have readStatus true in the backend table, not just
        // on screen.
        for (String id : new String[]{"fm02", "fm03", "fm04"})
            assertTrue(Backend.find(backend.table("followMessages"), "messageId", id).path("readStatus").asBoolean());
    }
}
