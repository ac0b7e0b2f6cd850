package com.app.ui.activity.consult.pager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.net.res.consult.ConsultGroup;
import com.app.ui.activity.R;
import com.app.ui.activity.account.UesHelpActivity;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.sydevo.config.entity.ImageEntity;

import com.fasterxml.jackson.databind.JsonNode;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remote-consultation tests' way in (login → 我的 → 使用帮助 → 远程会诊) and their taps. */
public class RemoteRobot {

    /** Logs the seeded doctor in and opens 远程会诊 with both lists loaded. */
    public static ConsultRemoteActivity openRemote() throws Exception {
        // The doctor allowed the app its camera, microphone and storage when asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = AppRobot.loginToMain();
        tap(main, R.id.user_Instructions_tv);
        Activity help = next();
        assertTrue(help instanceof UesHelpActivity);
        tap(help, R.id.help_4_tv);
        tapLink((TextView) help.findViewById(R.id.help_4_tv_s));
        ConsultRemoteActivity remote = (ConsultRemoteActivity) next();
        waitFor(() -> loaded(list(remote, 0)) && loaded(list(remote, 1)));
        return remote;
    }

    /** Whether a list shows rows of its own, beyond the refresh header and load-more footer it always has. */
    private static boolean loaded(ListView list) {
        return list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
    }

    /** The list of a tab: 0 我发起的, 1 我收到的. */
    public static ListView list(Activity remote, int tab) {
        ViewPager pager = (ViewPager) remote.findViewById(R.id.view_pager);
        return (ListView) ((ViewPagerStringAdapter) pager.getAdapter()).listPager.get(tab).getView().findViewById(R.id.lv);
    }

    /** Opens the consult showing the text in a tab's list and waits for its detail. */
    public static Activity openConsult(Activity remote, int tab, String text) {
        Activity detail = openRow(remote, tab, text);
        waitForText(detail, text);
        return detail;
    }

    /** The stand-in's record of a consult. */
    public static JsonNode consult(String id) throws Exception {
        return Backend.find(AppRobot.backend().table("consultGroups"), "consultId", id);
    }

    /** Taps the row showing the text in a tab's list and builds the detail screen it opens. */
    public static Activity openRow(Activity remote, int tab, String text) {
        ListView list = list(remote, tab);
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i) instanceof ConsultGroup && text.equals(((ConsultGroup) list.getItemAtPosition(i)).consultContent))
                list.setSelection(i);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = AppRobot.findText(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
        return next();
    }

    /** The texts of the row of a tab's list that shows the text (empty when none does). */
    public static List<String> row(Activity remote, int tab, String text) {
        ListView list = list(remote, tab);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text))
                return texts(list.getChildAt(i));
        return new ArrayList<String>();
    }

    /** Taps what shows the text on the screen, or in the popup over it. */
    public static void tapText(Activity activity, String text) {
        View view = AppRobot.findText(activity.getWindow().getDecorView(), text);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (view == null && popup != null && popup.isShowing())
            view = AppRobot.findText(popup.getContentView(), text);
        if (view == null)
            throw new AssertionError("no \"" + text + "\" on " + texts(activity));
        // The tap lands on the text or, as in a list row, on the nearest view around it that takes taps.
        while (!view.performClick())
            if (view.getParent() instanceof View)
                view = (View) view.getParent();
            else
                throw new AssertionError("nothing happened on tapping " + text);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void tapLink(TextView textView) {
        ClickableSpan[] links = ((Spanned) textView.getText()).getSpans(0, textView.length(), ClickableSpan.class);
        links[0].onClick(textView);
    }

    /** The picker the app opened hands back one image, as if the doctor chose a photo of the device. */
    public static void choosePhoto(Activity from, String name) throws Exception {
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        ImageEntity image = new ImageEntity();
        image.path = file.getPath();
        image.imagePath = file.getPath();
        image.imagePathSource = file.getPath();
        image.originalPath = file.getPath();
        ArrayList<ImageEntity> chosen = new ArrayList<ImageEntity>();
        chosen.add(image);
        shadowOf(from).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result", chosen));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
