package com.app.ui.activity.main;

import android.app.Activity;

import com.app.AppRobot;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;


/** Starts the app, logs the seeded doctor in and keeps the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public abstract class MainScreenTestBase {

    protected Backend backend;
    protected Activity main;

    @Before
    public void logInToMain() throws Exception {
        backend = AppRobot.backend();
        main = AppRobot.loginToMain();
    }
}
