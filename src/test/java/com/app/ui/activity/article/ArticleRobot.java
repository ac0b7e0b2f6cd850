package com.app.ui.activity.article;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps the article tests share: opening 我的文章, finding and tapping what a screen, popup or
 * dialog shows, and waiting for replies.
 */
public class ArticleRobot {

    /** 我的 → 我的文章. */
    public static Activity openMyArticles() throws Exception {
        tap(AppRobot.loginToMain(), R.id.user_myarticle_tv);
        return next();
    }

    /** The lists with the given id on the screen, in the order of the view tree. */
    public static List<RecyclerView> lists(View root, int id) {
        List<RecyclerView> found = new ArrayList<RecyclerView>();
        if (root.getId() == id && root instanceof RecyclerView)
            found.add((RecyclerView) root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(lists(((ViewGroup) root).getChildAt(i), id));
        return found;
    }

    /**
     * Taps the view once the screen has been drawn. (ButterKnife turns its clicks off until the
     * tapped view has been drawn again; a view never drawn would leave them off for later tests.)
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.performClick())
            throw new AssertionError("nothing happened on tapping " + view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps what shows the text: the nearest view around it that takes taps. */
    public static void tapText(View root, String text) {
        View view = AppRobot.findText(root, text);
        if (view == null)
            throw new AssertionError("not on the screen: " + text + " in " + AppRobot.texts(root));
        while (!view.hasOnClickListeners()) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Like AppRobot.waitFor, but lets the main thread's clock run on, for delayed work. */
    public static void waitWithClock(java.util.function.BooleanSupplier condition) {
        waitWithClock(condition, 15);
    }

    /** Waits up to the given seconds, letting the main thread's clock run on. */
    public static void waitWithClock(java.util.function.BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting; latest toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            AppRobot.idleFor(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Types into the field of a CountNumImportView. */
    public static void typeInto(View countNumView, String text) {
        ((TextView) countNumView.findViewById(com.gj.doctor.R.id.plus_remark_editview)).setText(text);
    }

    /** What the popup window shown last holds. */
    public static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** What the dialog shown last holds. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The page the screen's web view was last asked to show. */
    public static String shownPage(View root) {
        if (root instanceof android.webkit.WebView)
            return shadowOf((android.webkit.WebView) root).getLastLoadedUrl();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String url = shownPage(((ViewGroup) root).getChildAt(i));
                if (url != null)
                    return url;
            }
        return null;
    }

    public static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The row of the list that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppRobot.texts(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        return null;
    }
}
