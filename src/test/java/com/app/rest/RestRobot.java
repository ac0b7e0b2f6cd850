package com.app.rest;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.app.AppRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.view.images.ImagesLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static org.robolectric.Shadows.shadowOf;

/** Steps the tests of income, teams, conferences and prescriptions share. */
public class RestRobot {

    /**
     * The seeded doctor as one of the prescribing pilot (prescriptionStatus); the seed gives him no
     * electronic signature.
     */
    public static void prescribingDoctor() throws Exception {
        backend.Backend.find(AppRobot.backend().table("doctors"), "docId", "d1001").put("prescriptionStatus", true);
    }

    /** Opens the "me" tab and taps one of its entries. */
    public static void tapInMeTab(MainActivity main, int id) {
        tap(main, R.id.main_user_tv);
        tap(main, id);
    }

    /** 我的收入: the "me" tab's entry, through the withdrawal password gate. */
    public static Activity openMyIncome() throws Exception {
        tapInMeTab(AppRobot.loginToMain(), R.id.user_income_tv);
        Activity gate = next();
        type(gate, R.id.password_et, "123456");
        tap(gate, R.id.bar_right_tv);
        return waitForNext();
    }

    /** The address the screen's web view (X5, over the system one) was asked to load last. */
    public static String loadedUrl(Activity activity, int id) {
        View x5 = ((com.tencent.smtt.sdk.WebView) activity.findViewById(id)).getView();
        return shadowOf((android.webkit.WebView) x5).getLastLoadedUrl();
    }

    /** The app asks for the screen already open (clear top): the test goes on with it. */
    public static void backTo(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName()))
            throw new AssertionError("expected a return to " + screen.getSimpleName() + ", not " + intent);
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(Activity activity, String text) {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    /** Lets frames pass too, so that lists lay out the rows they have been given. */
    public static void waitForText(View view, String text) {
        waitFor(() -> {
            AppRobot.idleFor(20);
            return texts(view).contains(text);
        });
    }

    /** The dialog on top, once it shows the text. */
    public static android.app.Dialog dialogShowing(String text) {
        waitFor(() -> {
            AppRobot.idleFor(20);
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The popup window shown last. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the view in the view tree that shows the text (or the clickable view holding it). */
    public static void tapText(View root, String text) {
        View view = AppRobot.findText(root, text);
        if (view == null)
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View)
            view = (View) view.getParent();
        if (!view.performClick())
            throw new AssertionError("nothing happened on tapping " + text);
        AppRobot.idleFor(0);
        clicksBack();
    }

    /** The row of a list (the list's child) that shows the text. */
    public static View row(View root, String text) {
        View view = AppRobot.findText(root, text);
        if (view == null)
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView))
            view = (View) view.getParent();
        return view;
    }

    /** Taps the row of a list (the list's child) that shows the text. */
    public static void tapRow(View root, String text) {
        View view = row(root, text);
        if (!view.performClick())
            throw new AssertionError("nothing happened on tapping " + text);
        AppRobot.idleFor(0);
        clicksBack();
    }

    /** ButterKnife takes taps again (see AppRobot.enableClicks). */
    private static void clicksBack() {
        try {
            AppRobot.enableClicks();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Puts a picture in the device's gallery: a small PNG under the app's files, listed by the
     * media store the picker reads.
     */
    public static File galleryPicture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.paths.add(file.getAbsolutePath());
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return file;
    }

    /**
     * The image picker the screen has just started: picks the gallery pictures in it, taps 完成 and
     * hands the picker's result back to the screen.
     */
    public static void pickInGallery(Activity screen, int count) {
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (started != null && started.getComponent().equals(intent.getComponent()))
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(
                com.sydevo.ui.activity.IncidentActivity.class, intent).setup().get();
        GridView grid = AppRobot.find(picker.getWindow().getDecorView(), GridView.class);
        waitFor(() -> grid.getAdapter().getCount() >= count);
        for (int i = 0; i < count; i++)
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        View done = ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup)
                picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(2);
        done.performClick();
        waitFor(picker::isFinishing);
        shadowOf(screen).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRobot.idleFor(0);
    }

    /**
     * Adds a new gallery picture to the screen's images (lmages_view) through the picker, and waits
     * until the stand-in has the file and the screen has its reply (it takes no submit before).
     */
    public static void uploadToImages(Activity screen, String name) throws Exception {
        galleryPicture(name);
        Backend backend = AppRobot.backend();
        int uploaded = backend.table("attachments").size();
        tapText(screen.findViewById(R.id.lmages_view), "+");
        pickInGallery(screen, 1);
        waitFor(() -> backend.table("attachments").size() > uploaded
                && ((ImagesLayout) screen.findViewById(R.id.lmages_view)).getLoadingCount() == 0);
    }

    /** The device's media store of images, as the picker queries it. */
    public static class Gallery extends android.content.ContentProvider {
        /** Files of earlier tests are gone, and the picker leaves them out. */
        static final List<String> paths = new java.util.ArrayList<String>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = paths.size() - 1; i >= 0; i--) {
                String path = paths.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case MediaStore.Images.Media.DATA: row[c] = path; break;
                        case MediaStore.Images.Media.DISPLAY_NAME: row[c] = new File(path).getName(); break;
                        case MediaStore.Images.Media.DATE_ADDED: row[c] = i; break;
                        case MediaStore.Images.ImageColumns._ID: row[c] = String.valueOf(i); break;
                        case MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME: row[c] = "Camera"; break;
                        case MediaStore.Images.ImageColumns.MIME_TYPE: row[c] = "image/png"; break;
                        case MediaStore.Images.ImageColumns.SIZE: row[c] = String.valueOf(new File(path).length()); break;
                        case MediaStore.Images.ImageColumns.BUCKET_ID: row[c] = "camera"; break;
                        default: row[c] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
