package com.app.ui.activity.main;

import android.app.Activity;

import com.app.AppRobot;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;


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
        main = AppRobot.loginToMain();
    }
}
