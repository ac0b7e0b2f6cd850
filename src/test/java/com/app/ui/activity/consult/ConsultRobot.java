package com.app.ui.activity.consult;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Iterator;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;

/** The consult area's steps: a fresh consult store and the way to its screens. */
public class ConsultRobot {

    /**
     * The stand-in, with the consult tables as seeded (tests change them).
     */
    public static Backend backend() throws Exception {
        Backend backend = AppRobot.backend();
        try (InputStream in = Backend.class.getResourceAsStream("/seed-consults.json")) {
            Iterator<String> names = Backend.JSON.readTree(in).fieldNames();
            while (names.hasNext())
                backend.store.remove(names.next());
        }
        backend.store.remove("attachments");
        backend.store.remove("videoRooms");
        backend.seed("seed-consults.json");
        ObjectNode doc = Backend.find(backend.table("doctors"), "docId", "d1001");
        doc.put("consultPicStatus", true).put("consultPicPrice", 30.0).put("consultVideoStatus", false)
                .put("consultVideoPrice", 60.0).put("consultCanReplyNumber", 20);
        return backend;
    }

    /** Main screen → 我的 → 使用帮助 → the help item → its link. */
    public static Activity openFromHelp(Activity main, int helpItem, int helpText) {
        tap(main, R.id.main_user_tv);
        tap(main, R.id.user_Instructions_tv);
        Activity help = next();
        tap(help, helpItem);
        TextView text = (TextView) help.findViewById(helpText);
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        return next();
    }

    /** 首页 → 团队咨询, once the home page knows whether the doctor's team consult is open. */
    public static Activity openTeamConsults(Activity main) {
        AppRobot.settle();
        tap(main, R.id.home_team_consult_rl);
        return next();
    }

    /** 团队咨询's 新咨询 tab → the patient's consult (its row tapped by its 患病时长), once its detail shows the patient. */
    public static Activity openNewTeamConsult(Activity teams, String patient, String illnessTime) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) teams.findViewById(R.id.view_pager);
        await(pager, () -> shows(page(pager, 0), patient));
        tapText(page(pager, 0), "患病时长: " + illnessTime);
        Activity detail = AppRobot.waitForNext();
        View screen = detail.getWindow().getDecorView();
        await(screen, () -> shows(screen, "患者资料：" + patient));
        return detail;
    }

    /** Waits for the condition; on timeout the error names what the view shows. */
    public static void await(View view, java.util.function.BooleanSupplier condition) {
        try {
            waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; showing: " + texts(view));
        }
    }

    /** The view of a pager's page. */
    public static View page(android.support.v4.view.ViewPager pager, int position) {
        Object adapter = pager.getAdapter();
        return (adapter instanceof com.app.ui.adapter.ViewPagerAdapter
                ? ((com.app.ui.adapter.ViewPagerAdapter) adapter).basePagers
                : ((com.app.ui.adapter.ViewPagerStringAdapter) adapter).listPager).get(position).getView();
    }

    /** Whether some shown text contains the part. */
    public static boolean shows(View view, String part) {
        for (String t : texts(view))
            if (t.contains(part))
                return true;
        return false;
    }

    /** Taps the shown view with the text (or the nearest clickable view around it). */
    public static void tapText(View root, String text) {
        View view = AppRobot.findText(root, text);
        if (view == null)
            throw new AssertionError("nothing shows " + text + ": " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View)
            view = (View) view.getParent();
        view.performClick();
        AppRobot.idleFor(10);
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(ListView list, String part) {
        AppRobot.idleFor(10);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, part)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                AppRobot.idleFor(10);
                return;
            }
        }
        throw new AssertionError("no row shows " + part + ": " + texts(list));
    }

    /**
     * The dialog on top, once it shows the text and is drawn (a tap on a window not yet attached
     * would leave ButterKnife's click debouncer shut for good).
     */
    public static Dialog dialogShowing(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        AppRobot.idleFor(100);
        return ShadowDialog.getLatestDialog();
    }

    public static JsonNode consult(Backend backend, String id) {
        return Backend.find(backend.table("consults"), "consultId", id);
    }
}
