/*
 * Tests the group screens of the patients tab against the backend's patGroups and patGroupMembers
 * tables. Each test logs in through PatRobot, which reseeds the data, and keeps the groups page as
 * tab. It then drives the group manager or the member screens. The checks compare the screens with
 * backend rows, and they wait for tab to show each change as well.
 */
package com.app.ui.activity.pat;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.rest.RestRobot;
import com.app.ui.activity.R;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.pat.PatRobot.dialog;
import static com.app.ui.activity.pat.PatRobot.tapInRow;
import static com.app.ui.activity.pat.PatRobot.tapText;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The group screens, reached from the groups page of the patients tab, which they refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PatGroupTest {

    /**
     * Read only after login, so it already holds the reseeded tables.
     */
    private Backend backend;
    private Activity main;
    private View tab;

    /**
     * Login has to run first: it reseeds the data and returns the main screen, which openGroups
     * needs.
     */
    @Before
    public void logIn() throws Exception {
        main = PatRobot.login();
        backend = AppRobot.backend();
        tab = PatRobot.openGroups(main);
    }

    /** 编辑分组, from the groups page. */
    private Activity editGroups() {
        // Waits for a seeded group name, so callers get a filled list; the first test calls this
        // twice because saving finishes the manager.
        tap(main, R.id.edit_group_rl);
        Activity groups = waitForNext();
        assertTrue(groups instanceof PatGroupManagerActivity);
        waitForText(groups, "糖尿病");
        return groups;
    }

    private void typeName(String name) {
        // dialog() blocks until a dialog is showing, so this needs the add or rename action to
        // have opened one.
        Dialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.displayName_ed)).setText(name);
        dialog.findViewById(R.id.dialog_povitive_tv).performClick();
    }

    /**
     * Only the rows of doctor d1001, each as its showIndex followed by its name: index 1 and 高血压
     * give "1高血压".
     */
    private List<String> groupNames() {
        List<String> names = new ArrayList<String>();
        for (JsonNode g : backend.table("patGroups"))
            if (g.path("docId").asText().equals("d1001"))
                names.add(g.path("showIndex").asInt() + g.path("groupName").asText());
        // Natural string order, which follows showIndex while every index is a single digit.
        names.sort(null);
        return names;
    }

    @Test
    public void groupsAreAddedRenamedSortedAndDeleted() {
        Activity groups = editGroups();
        assertTrue(texts(groups).containsAll(Arrays.asList("未分组", "2", "高血压", "糖尿病")));

        tap(groups, R.id.add_group_tv);
        typeName("冠心病");
        waitForText(groups, "冠心病");
        // The toast is read once the new name is listed, so it is the one from the add.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The groups page refreshes on its own, with no pull or reopen.
        waitForText(tab, "冠心病");

        tapInRow(groups, "冠心病", R.id.modify_name_ll);
        typeName("心衰");
        waitForText(groups, "心衰");
        // The new group took index 3 and kept it through the rename.
        assertEquals(Arrays.asList("1高血压", "2糖尿病", "3心衰"), groupNames());

        // Moves 高血压 down one row past 糖尿病; saving then swaps their indexes, 1↔2, while 心衰 keeps 3.
        PatRobot.dragDown((RecyclerView) groups.findViewById(R.id.recyclerView), "高血压", R.id.touch_bar_iv, 1);
        tap(groups, R.id.bar_right_tv);
        // The backend is read only after the manager has finished saving.
        waitFor(() -> groups.isFinishing());
        assertEquals(Arrays.asList("1糖尿病", "2高血压", "3心衰"), groupNames());

        // The manager is opened again because saving closed the one above.
        Activity again = editGroups();
        tapInRow(again, "糖尿病", R.id.del_group_iv);
        tapText(dialog().getWindow().getDecorView(), "确定删除");
        waitFor(() -> !texts(again).contains("糖尿病"));
        // The other groups keep indexes 2 and 3: deleting does not renumber them.
        assertEquals(Arrays.asList("2高血压", "3心衰"), groupNames());
        waitFor(() -> !texts(tab).contains("糖尿病") && texts(tab).contains("心衰"));
    }

    @Test
    public void aGroupNameThatExistsIsRefused() {
        Activity groups = editGroups();
        tap(groups, R.id.add_group_tv);
        typeName("高血压");
        // The name matches an existing group, so it is refused with a toast.
        assertEquals("分组已存在，重新填写", ShadowToast.getTextOfLatestToast());
        // Gives any late write time to land, so the unchanged table proves nothing was added.
        AppRobot.idleFor(500);
        assertEquals(Arrays.asList("1高血压", "2糖尿病"), groupNames());
    }

    @Test
    public void membersAreListedAddedAndRemoved() {
        // The members screen is opened from the group's row on tab, not from the manager.
        tapInRow(tab, "高血压", R.id.group_manager_iv);
        Activity members = waitForNext();
        waitForText(members, "王老师");
        assertTrue(texts(members).containsAll(Arrays.asList("“高血压”成员管理", "张伟")));

        tapInRow(members, "王老师", R.id.delete_pat_tv);
        tapText(dialog().getWindow().getDecorView(), "确定移出");
        waitFor(() -> !texts(members).contains("王老师"));
        // The member count in the group's row on tab drops to 1.
        waitFor(() -> texts(RestRobot.row(tab, "高血压")).contains("1"));

        tap(members, R.id.add_number_tv);
        Activity add = waitForNext();
        waitForText(add, "请选择要添加至“高血压”的患者");
        tapText(add, "李娜");
        tap(add, R.id.bar_right_tv);
        waitFor(add::isFinishing);
        waitForText(members, "李娜");
        waitFor(() -> texts(RestRobot.row(tab, "高血压")).contains("2"));
        List<String> inGroup = new ArrayList<String>();
        // Member ids of group g01 in table order: the seeded member that remains comes first, then
        // the one just added.
        for (JsonNode m : backend.table("patGroupMembers"))
            if (m.path("groupId").asText().equals("g01"))
                inGroup.add(m.path("patId").asText());
        assertEquals(Arrays.asList("p01", "p02"), inGroup);
        assertFalse(texts(members).contains("王老师"));
    }
}
