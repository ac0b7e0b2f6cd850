package com.app.ui.activity.pat;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.R;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import com.sydevo.ui.activity.IncidentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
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

/** Steps the patient tests share: log in, reach the patient screens, tap rows and dialogs. */
public class PatRobot {

    /** From the launcher through the login with the seeded doctor to the main screen. */
    public static Activity login() throws Exception {
        reseed(AppRobot.backend());
        return AppRobot.loginToMain();
    }

    /**
     * Puts the patient data back as seeded (the stand-in lives as long as the test run). Consults
     * are shared with other areas: only the seeded ones are put back.
     */
    static void reseed(Backend backend) throws IOException {
        JsonNode seed = Backend.JSON.readTree(Backend.class.getResourceAsStream("/seed-patients.json"));
        List<String> consults = new ArrayList<String>();
        for (JsonNode c : seed.get("consults"))
            consults.add(c.path("consultId").asText());
        seed.fields().forEachRemaining(e -> {
            if (!e.getValue().isArray())
                return;
            ArrayNode table = backend.table(e.getKey());
            for (int i = table.size() - 1; i >= 0; i--)
                if (!e.getKey().startsWith("consult") || consults.contains(table.get(i).path("consultId").asText()))
                    table.remove(i);
            table.addAll((ArrayNode) e.getValue());
        });
    }

    /** "我的" tab → 使用帮助 → the patient-detail topic's link → 我的患者. */
    public static Activity openPatList(Activity main) {
        tap(main, R.id.user_Instructions_tv);
        Activity help = next();
        tap(help, R.id.help_8_tv);
        TextView answer = (TextView) help.findViewById(R.id.help_8_tv_s);
        Spanned text = (Spanned) answer.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(answer);
        Activity list = next();
        assertTrue(list instanceof PatListActivity);
        waitForText(list, "共5位患者");
        return list;
    }

    /** 患者 tab → 患者列表: the page of the groups with their members (its groups shown). */
    public static View openGroups(Activity main) {
        tap(main, R.id.main_pat_tv);
        tap(main, R.id.pat_list_tv);
        View groups = (View) main.findViewById(R.id.edit_group_rl).getParent();
        waitForText(groups, "糖尿病");
        return groups;
    }

    /** Taps the view that shows the text (or the nearest clickable view around it). */
    public static void tapText(View root, String text) {
        View view = AppRobot.findText(root, text);
        if (view == null)
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View)
            view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tapText(Activity activity, String text) {
        waitForText(activity, text);
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Flips a switch as a tap does and lets its animation end. */
    public static void toggle(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRobot.idleFor(1000);
    }

    /**
     * Drags the row that shows the text by its handle (long press, then move) down by the given
     * number of rows, and drops it.
     */
    public static void dragDown(RecyclerView list, String text, int handleId, int rows) {
        View row = AppRobot.findText(list, text);
        while (row.getParent() != list)
            row = (View) row.getParent();
        View handle = row.findViewById(handleId);
        int[] at = new int[2];
        int[] origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + 1, y = at[1] - origin[1] + 1;
        long time = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        handle.performLongClick();
        float to = y + rows * row.getHeight() + row.getHeight() / 2f;
        for (float step = y; step <= to; step += row.getHeight() / 4f) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time += 50, android.view.MotionEvent.ACTION_MOVE, x, step, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, to, 0));
        AppRobot.idleFor(1000);
    }

    /** The device's media store, holding what was inserted into it. */
    public static class MediaStoreStandIn extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<ContentValues>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = rows.size() - 1; i >= 0; i--) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++)
                    row[c] = rows.get(i).get(projection[c]);
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Two small PNG files in the app's cache, put into the media store as the camera would. */
    public static void photosOnTheDevice(int count) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        for (int i = 1; i <= count; i++) {
            File file = new File(app.getCacheDir(), "photo" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i == 1 ? Color.RED : Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.DATE_ADDED, i);
            values.put(MediaStore.Images.ImageColumns._ID, i);
            values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, "Camera");
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.ImageColumns.SIZE, file.length());
            values.put(MediaStore.Images.ImageColumns.BUCKET_ID, "1");
            values.put(MediaStore.Images.ImageColumns.LONGITUDE, 0);
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * On the picker the screen opened: taps the first images of the grid, then "完成", and hands
     * the picker's result back to the screen.
     */
    public static void pickPhotos(Activity from, int count) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(IncidentActivity.class, started.intent).setup().get();
        GridView grid = (GridView) AppRobot.find(picker.getWindow().getDecorView(), GridView.class);
        waitFor(() -> grid.getAdapter().getCount() >= count && grid.getChildCount() >= count);
        for (int i = 0; i < count; i++)
            grid.performItemClick(grid.getChildAt(i), i, i);
        for (String text : texts(picker))
            if (text.startsWith("完成(" + count))
                tapText(picker, text);
        finishAndReturn(from, started, picker);
    }

    /** Waits for the screen to close and hands its result to the screen that started it. */
    public static void finishAndReturn(Activity from, ShadowActivity.IntentForResult started, Activity to) {
        waitFor(to::isFinishing);
        shadowOf(from).receiveResult(started.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Pulls the list down as far as it goes and lets go, as to refresh it. */
    public static void pullDown(View refreshLayout) {
        long time = android.os.SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 800; y += 20)
            refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time += 16, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 16, android.view.MotionEvent.ACTION_UP, x, 800, 0));
        AppRobot.idleFor(1000);
        // The spinner's animation ends on a drawn frame, which the host draws none of: end it.
        try {
            Field end = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
            end.setAccessible(true);
            ((android.view.animation.Animation.AnimationListener) end.get(refreshLayout)).onAnimationEnd(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with the id in the list row that shows the text. */
    public static void tapInRow(View root, String text, int id) {
        View view = AppRobot.findText(root, text);
        if (view == null)
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!(view.getParent() instanceof AdapterView || view.getParent() instanceof RecyclerView))
            view = (View) view.getParent();
        if (!view.findViewById(id).performClick())
            throw new AssertionError("nothing happened on tapping " + id + " in the row of " + text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with the id nearest to the view that shows the text (e.g. on the same page). */
    public static void tapNear(Activity activity, String text, int id) {
        View view = AppRobot.findText(activity.getWindow().getDecorView(), text);
        if (view == null)
            throw new AssertionError("no \"" + text + "\" in " + texts(activity));
        while (view.findViewById(id) == null)
            view = (View) view.getParent();
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tapInRow(Activity activity, String text, int id) {
        tapInRow(activity.getWindow().getDecorView(), text, id);
    }


    /** The dialog showing now (waits for it). */
    public static Dialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
