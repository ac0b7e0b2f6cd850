package com.app.ui.activity.main;

import android.app.Activity;

import com.app.AppRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.launch.LaunchActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitForNext;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app, logs the seeded doctor in and keeps the main screen. The main screen's tables of
 * the stand-in are put back to the seed first, so each test sees the same messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public abstract class MainScreenTestBase {

    protected Backend backend;
    protected Activity main;

    @Before
    public void logInToMain() throws Exception {
        backend = AppRobot.backend();
        JsonNode seed = Backend.JSON.readTree(Backend.class.getResourceAsStream("/seed-main.json"));
        backend.store.set("messagebox", seed.get("messagebox").deepCopy());
        backend.store.set("docNotices", seed.get("docNotices").deepCopy());
        // The patients' messages are shared with the patients' screens: only the seeded ones are put back.
        for (JsonNode m : seed.get("followMessages"))
            Backend.find(backend.table("followMessages"), "messageId", m.get("messageId").asText())
                    .setAll((ObjectNode) m.deepCopy());
        AppRobot.launch(LaunchActivity.class);
        next();
        AppRobot.idleFor(3000);
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.phone_et, "13800000001");
        type(login, R.id.password_et, "123456");
        tap(login, R.id.sign_in_button);
        main = waitForNext();
        assertTrue(main instanceof MainActivity);
    }
}
