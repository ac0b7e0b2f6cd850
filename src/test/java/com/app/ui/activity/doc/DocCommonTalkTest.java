/*
 * Tests adding, editing, deleting, reordering and length-checking a doctor's common phrases. Setup
 * goes from the consult list's second pager page to patient 李四's chat, then through the keyboard's
 * "+" panel to the phrase screen. It waits there until a seeded phrase shows. After each action
 * the test compares the screen with the docPhrases table through stored(), which orders rows by
 * showIndex. There are three seeded phrases: adding one makes four, and deleting one leaves two.
 */
package com.app.ui.activity.doc;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.consult.ConsultRobot.await;
import static com.app.ui.activity.consult.ConsultRobot.page;
import static com.app.ui.activity.consult.ConsultRobot.shows;
import static com.app.ui.activity.consult.ConsultRobot.tapRow;
import static com.app.ui.activity.consult.ConsultRobot.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 常用语, opened from an ongoing picture consult's 常用语 tool. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DocCommonTalkTest {

    /**
     * Read by stored() to compare what the screen saved.
     */
    private Backend backend;
    private Activity phrases;
    private View screen;

    @Before
    public void openPhrases() throws Exception {
        backend = ConsultRobot.backend();
        Activity consults = ConsultRobot.openFromHelp(AppRobot.loginToMain(), R.id.help_3_tv, R.id.help_3_tv_s);
        ViewPager pager = (ViewPager) consults.findViewById(R.id.view_pager);
        // The patient row is on page index 1, so the pager is switched there before await looks
        // for it.
        pager.setCurrentItem(1);
        await(pager, () -> shows(page(pager, 1), "李四"));
        tapRow((ListView) page(pager, 1).findViewById(R.id.lv), "李四");
        Activity detail = waitForNext();
        View keyboard = detail.findViewById(R.id.chat_key_board_layout);
        // The phrase tool only appears after the "+" panel is opened, so these two taps must stay
        // in this order.
        tapText(keyboard, "+");
        tapText(keyboard, "常用语");
        phrases = next();
        assertTrue(phrases instanceof DocCommonTalkActivity);
        screen = phrases.getWindow().getDecorView();
        // Waiting for a seeded phrase ensures the list is loaded before any test reaches for its
        // rows.
        await(screen, () -> shows(screen, "建议到医院做进一步检查。"));
    }

    @After
    public void settle() {
        AppRobot.settle();
    }

    /** The doctor's phrases in the stand-in, in their order. */
    private List<String> stored() {
        List<JsonNode> rows = new ArrayList<>();
        backend.table("docPhrases").forEach(rows::add);
        // Sorts ascending by showIndex; for example, indices 2, 0, 1 give the order 0, 1, 2. A row
        // without showIndex reads as 0 through path().asInt().
        rows.sort((a, b) -> a.path("showIndex").asInt() - b.path("showIndex").asInt());
        List<String> contents = new ArrayList<>();
        // A row without content contributes an empty string rather than null.
        rows.forEach(p -> contents.add(p.path("content").asText()));
        return contents;
    }

    private Activity typeInEditor(String text) {
        // Takes the editor that the caller's preceding tap started, so the caller must tap before
        // calling this.
        Activity edit = next();
        assertTrue(edit instanceof DocCommonTalkEditActivity);
        ((TextView) edit.findViewById(R.id.plus_remark_editview)).setText(text);
        // In the editor, bar_right_tv saves. The editor is returned so a test can check that it
        // stayed open.
        tap(edit, R.id.bar_right_tv);
        return edit;
    }

    @Test
    public void addsAPhraseAtTheTop() {
        tap(phrases, R.id.add_talk_tv);
        typeInEditor("明天上午来门诊复查。");
        await(screen, () -> shows(screen, "明天上午来门诊复查。"));
        // Four rows means the three seeded phrases plus the new one. Index 0 in showIndex order
        // shows that it went to the top.
        waitFor(() -> stored().size() == 4);
        assertEquals("明天上午来门诊复查。", stored().get(0));
    }

    @Test
    public void editsAPhrase() {
        // On the phrase screen, bar_right_tv switches the list into edit mode, where rows can be
        // tapped, deleted and dragged.
        tap(phrases, R.id.bar_right_tv);
        tapText(screen, "请按时服药，注意休息。");
        typeInEditor("请按时服药，避免熬夜。");
        await(screen, () -> shows(screen, "请按时服药，避免熬夜。"));
        waitFor(() -> stored().contains("请按时服药，避免熬夜。"));
        assertFalse(stored().contains("请按时服药，注意休息。"));
    }

    @Test
    public void deletesAPhrase() {
        tap(phrases, R.id.bar_right_tv);
        RecyclerView list = (RecyclerView) phrases.findViewById(R.id.talk_rv);
        // The third row (index 2) is the one whose phrase the last line expects to disappear.
        View row = list.getChildAt(2);
        row.findViewById(R.id.talk_del_iv).performClick();
        // The pause lets the row reveal its delete button before the test clicks it.
        AppRobot.idleFor(500);
        row.findViewById(R.id.talk_delete_tv).performClick();
        // Two rows remain: the three seeded phrases minus the deleted one.
        waitFor(() -> stored().size() == 2);
        await(screen, () -> !shows(screen, "建议到医院做进一步检查。"));
    }

    @Test
    public void reordersByDraggingAndSaves() {
        tap(phrases, R.id.bar_right_tv);
        RecyclerView list = (RecyclerView) phrases.findViewById(R.id.talk_rv);
        View first = list.getChildAt(0);
        View handle = first.findViewById(R.id.talk_touch_iv);
        int[] at = new int[2];
        int[] rv = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(rv);
        // Gives the centre of the drag handle in list coordinates. With the handle at window (300,
        // 450), the list at (0, 200) and a 48×48 handle: x = 300 − 0 + 24 = 324, y = 450 − 200 +
        // 24 = 274.
        float x = at[0] - rv[0] + handle.getWidth() / 2f;
        float y = at[1] - rv[1] + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        AppRobot.idleFor(800); // held: the drag starts
        for (int step = 1; step <= 10; step++) {
            // Ten moves of a quarter row each drag down 2.5 rows in total. With 100-pixel rows,
            // the drag goes from y to y + 250.
            float moved = y + step * first.getHeight() * 0.25f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, moved, 0));
            AppRobot.idleFor(50);
        }
        // The release happens at the last move's position, so the drop lands where the drag ended.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x,
                y + 10 * first.getHeight() * 0.25f, 0));
        AppRobot.idleFor(500);
        // Tapping bar_right_tv again leaves edit mode and saves the new order, confirmed by the
        // toast that follows.
        tap(phrases, R.id.bar_right_tv);

        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The phrase that was first in the list ends up third after being dragged 2.5 rows down.
        assertEquals("您好，请详细描述一下您的症状。", stored().get(2));
    }

    @Test
    public void aPhraseOverFiveHundredCharactersIsRefused() {
        tap(phrases, R.id.add_talk_tv);
        StringBuilder text = new StringBuilder();
        // 501 characters is one more than the limit stated in the toast.
        for (int i = 0; i < 501; i++)
            text.append('字');
        Activity edit = typeInEditor(text.toString());
        assertEquals("常用语不能超过500字", ShadowToast.getTextOfLatestToast());
        // A refused phrase leaves the editor open and the table still at its three seeded rows.
        assertFalse(edit.isFinishing());
        assertEquals(3, stored().size());
    }
}
