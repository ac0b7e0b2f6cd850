/*
 * Tests the doctor's notice screen opened from the home page. Setup waits until the current
 * notice's publish line is shown. The first test replaces the notice through a confirm dialog and
 * checks that exactly one enabled row holds the new text. The second test checks that an empty
 * notice is refused and leaves the table at its one seeded row.
 */
package com.app.ui.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.app.ui.activity.R;
import com.app.ui.activity.notice.DocNoticeActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DocNoticeTest extends MainScreenTestBase {

    private Activity notice;

    @Before
    public void openMyNotice() {
        tap(main, R.id.home_notice_tv);
        notice = next();
        assertTrue(notice instanceof DocNoticeActivity);
        TextView noticeTv = (TextView) notice.findViewById(R.id.notice_tv);
        // A publish line in notice_tv shows that the current notice has loaded, before the tests
        // read or replace it.
        waitFor(() -> noticeTv.getText().toString().contains("已发布于"));
    }

    @Test
    public void showsTheCurrentNoticeAndPublishesANewOne() {
        TextView content = (TextView) notice.findViewById(R.id.plus_remark_editview);
        assertEquals("本周三下午停诊，周四上午恢复门诊。", content.getText().toString());

        type(notice, R.id.plus_remark_editview, "下周一全天门诊，欢迎复诊。");
        tap(notice, R.id.publish_tv);
        // The latest dialog is the confirmation, which repeats the text to be published.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("下周一全天门诊，欢迎复诊。"));
        // select_right_tv confirms publishing; the screen then finishes.
        confirm.findViewById(R.id.select_right_tv).performClick();
        waitFor(notice::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Counts enabled rows. Exactly one, with the new text, means the earlier notice was
        // disabled rather than left enabled.
        int enabled = 0;
        for (JsonNode n : backend.table("docNotices"))
            if (n.path("enabled").asBoolean()) {
                enabled++;
                assertEquals("下周一全天门诊，欢迎复诊。", n.path("noticeContent").asText());
            }
        assertEquals(1, enabled);
    }

    @Test
    public void emptyNoticeIsRefused() {
        type(notice, R.id.plus_remark_editview, "");
        tap(notice, R.id.publish_tv);
        assertEquals("公告内容不能为空", ShadowToast.getTextOfLatestToast());
        // One row means nothing was stored for the empty notice.
        assertEquals(1, backend.table("docNotices").size());
    }
}
