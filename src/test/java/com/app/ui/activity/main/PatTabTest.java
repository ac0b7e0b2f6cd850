package com.app.ui.activity.main;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.adapter.pat.PatNewsAdapter;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PatTabTest extends MainScreenTestBase {

    @Test
    public void listsTheLatestPatientConversationsAndMarksAllRead() {
        tap(main, R.id.main_pat_tv);
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.recyclerView);
        TextView unread = (TextView) main.findViewById(R.id.pat_unread_tv);
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && "3".equals(unread.getText().toString()));
        AppRobot.idleFor(100);
        List<String> first = texts(rv.getChildAt(1));
        assertTrue(first.contains("陈阿姨"));
        assertTrue(first.contains("需要调整药量吗？"));
        assertTrue(first.contains("2"));
        assertTrue(texts(rv.getChildAt(2)).contains("[图片]"));
        assertTrue(texts(rv.getChildAt(3)).contains("黄丽"));

        tap(main, R.id.all_not_read_tv);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否将最近消息设为已读"));
        confirm.findViewById(R.id.select_right_tv).performClick();
        PatNewsAdapter adapter = (PatNewsAdapter) rv.getAdapter();
        waitFor(() -> unread.getVisibility() == View.GONE && adapter.getItem(0).unReadCount == 0);
        AppRobot.idleFor(100);
        assertFalse(texts(rv.getChildAt(1)).contains("2"));
        for (JsonNode m : backend.table("followMessages"))
            assertTrue(m.path("readStatus").asBoolean());
    }
}
