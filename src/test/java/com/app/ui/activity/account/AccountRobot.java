package com.app.ui.activity.account;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.launch.LaunchActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;


import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account area's steps, on top of AppRobot: the start to the login screen, logging in, waiting
 * for the stand-in's replies and reading the SMS code it keeps.
 */
public class AccountRobot {

    /** Starts the stand-in and goes from the launcher to the login screen. */
    public static Activity loginScreen() throws Exception {
        AppRobot.backend();
        AppRobot.launch(LaunchActivity.class);
        next();
        AppRobot.idleFor(3000);
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    public static MainActivity logIn(Activity login, String mobile, String password) {
        type(login, R.id.phone_et, mobile);
        type(login, R.id.password_et, password);
        tap(login, R.id.sign_in_button);
        Activity main = waitForNext();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** The SMS code the stand-in sent last to the mobile (its "SMS gateway" is its captchas table). */
    public static String smsCode(String mobile) throws Exception {
        waitFor(() -> lastCode(mobile) != null);
        AppRobot.settle();
        return lastCode(mobile).path("captcha").asText();
    }

    private static JsonNode lastCode(String mobile) {
        try {
            JsonNode found = null;
            for (JsonNode code : AppRobot.backend().store.path("captchas"))
                if (mobile.equals(code.path("mobile").asText()))
                    found = code;
            return found;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first row of a stand-in table that matches. */
    public static JsonNode row(String table, Predicate<JsonNode> match) throws Exception {
        for (JsonNode row : AppRobot.backend().store.path(table))
            if (match.test(row))
                return row;
        return null;
    }

    /** Taps the text in the popup window shown last (a sheet or a menu). */
    public static void tapInLatestPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup shown", popup != null && popup.isShowing());
        if (!tapText(popup.getContentView(), text))
            throw new AssertionError("no " + text + " in the popup");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (tapText(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /** Taps the row of the drop-down list shown last whose item shows the text. */
    public static void pickFromLatestList(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no list shown", popup != null && popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (AppRobot.texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in the list");
    }
}
