/*
 * Tests the push switches of team services, reached from the team consult screen's bar button. The
 * test waits until all three service rows show, checks each switch's starting state and flips the
 * second row (service s02). It reads pushStatus from the servePushSettings table after each flip.
 * Then it closes the screen, reopens it and checks that the switch shows the stored off state. The
 * backend is kept in a static field so the static pushStatus can read it.
 */
package com.app.ui.activity.doc;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import com.app.AppRobot;
import com.app.rest.RestRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.ConsultRobot;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushSettingTest {

    private Activity teamConsults;
    private Activity settings;
    /**
     * Static so pushStatus can use it; setup assigns it again before each test.
     */
    private static backend.Backend backend;

    /** Logged in; 首页 → 团队咨询 → 推送设置. */
    @Before
    public void open() throws Exception {
        Activity main = AppRobot.loginToMain();
        backend = AppRobot.backend();
        teamConsults = ConsultRobot.openTeamConsults(main);
        tap(teamConsults, R.id.bar_right_tv);
        settings = waitForNext();
        assertTrue(settings instanceof PushSettingActivity);
    }

    /** One switch per team service as the stand-in keeps them; turning one off and on again is kept. */
    @Test
    public void switchesPerServiceAreKept() throws Exception {
        // The test waits until this service's text shows, so the switches are read only once the
        // three service rows are shown.
        RestRobot.waitForText(settings, "接受\"卒中康复指导\"推送");
        assertTrue(texts(settings).containsAll(java.util.Arrays.asList("接受\"心血管团队图文咨询\"推送", "接受\"高血压随访服务\"推送")));
        RecyclerView list = (RecyclerView) settings.findViewById(R.id.recycler_view);
        // Row index 1 is service s02 and starts on. Row index 2 starts off.
        CompoundButton second = (CompoundButton) list.getChildAt(1).findViewById(R.id.serve_sb);
        assertTrue(second.isChecked());
        assertFalse(((CompoundButton) list.getChildAt(2).findViewById(R.id.serve_sb)).isChecked());

        second.performClick();
        waitFor(() -> !pushStatus("s02"));
        // Flipping s02 must leave s01 on.
        assertTrue(pushStatus("s01"));
        second.performClick();
        waitFor(() -> pushStatus("s02"));

        // The final flip leaves s02 off before reopening, so the new screen's state can only come
        // from the stored value.
        second.performClick();
        waitFor(() -> !pushStatus("s02"));
        settings.finish();
        tap(teamConsults, R.id.bar_right_tv);
        Activity again = waitForNext();
        RestRobot.waitForText(again, "接受\"高血压随访服务\"推送");
        RecyclerView list2 = (RecyclerView) again.findViewById(R.id.recycler_view);
        // On the reopened screen, the same row shows off, read back from storage.
        assertFalse(((CompoundButton) list2.getChildAt(1).findViewById(R.id.serve_sb)).isChecked());
    }

    private static boolean pushStatus(String serveId) {
        // Scans every row and returns the status of the first one with this serveId.
        for (JsonNode s : backend.table("servePushSettings"))
            if (s.path("serveId").asText().equals(serveId))
                return s.path("pushStatus").asBoolean();
        // Fails the test when no row has the serveId.
        throw new AssertionError("no setting of " + serveId);
    }
}
