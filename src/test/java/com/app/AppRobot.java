package com.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.net.common.Constraint;
import com.app.net.common.NetSource;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.launch.LaunchActivity;
import com.app.utiles.other.DataSave;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a person would: starts screens the way the app starts them, taps, waits for
 * the backend stand-in's replies.
 */
public class AppRobot {

    private static Backend backend;
    private static Object backendApplication;

    /**
     * The backend stand-in of this test, started afresh for each test (each has its own
     * application), with the app's base-URL setting pointed at it.
     */
    public static Backend backend() throws Exception {
        if (backend == null || backendApplication != RuntimeEnvironment.getApplication()) {
            if (backend != null)
                backend.stop();
            backend = new Backend().start(0);
            backendApplication = RuntimeEnvironment.getApplication();
            // Screens of earlier tests stay registered on the bus: each test starts with a new one.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // FileProvider keeps the folders of the application it first saw; each test has new ones.
            Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        }
        enableClicks();
        // DataSave keeps the preferences of the application it first saw; each test has a new one.
        Field preferences = DataSave.class.getDeclaredField("sp");
        preferences.setAccessible(true);
        preferences.set(null, null);
        Constraint.setBaseUrl(backend.baseUrl(), 1);
        return backend;
    }

    /**
     * ButterKnife ignores taps until a runnable it posts to the tapped view runs; a view that left
     * the screen never runs it, which would block every later tap, in this test and the next.
     */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * From the launcher, through the splash and the login of the seeded doctor, to the main screen;
     * starts the test's stand-in first (or keeps the one it has: see backend()).
     */
    public static MainActivity loginToMain() {
        try {
            backend();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        launch(LaunchActivity.class);
        next();
        idleFor(3000);
        Activity login = next();
        type(login, R.id.phone_et, "13800000001");
        type(login, R.id.password_et, "123456");
        tap(login, R.id.sign_in_button);
        Activity main = waitForNext();
        if (!(main instanceof MainActivity))
            throw new AssertionError("not the main screen: " + main);
        return (MainActivity) main;
    }

    public static Activity launch(Class<? extends Activity> launcher) {
        return Robolectric.buildActivity(launcher).setup().get();
    }

    /** Builds the activity the app asked to start last, or null when it asked for none. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null)
            return null;
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the given time pass on the main thread. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds (replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting; latest toast: " + ShadowToast.getTextOfLatestToast()
                        + "; latest dialog: " + (ShadowDialog.getLatestDialog() == null ? null
                        : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
            shadowOf(Looper.getMainLooper()).idle();
            try {
                enableClicks();
                Thread.sleep(10);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the app asks for another screen and builds it. */
    public static Activity waitForNext() {
        final Activity[] next = new Activity[1];
        waitFor(() -> (next[0] = next()) != null);
        return next[0];
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(Activity activity, String text) {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the view shows the text; on timeout the error names what it shows. */
    public static void waitForText(View view, String text) {
        try {
            waitFor(() -> texts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; no \"" + text + "\" in " + texts(view));
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (!view.performClick())
            throw new AssertionError("nothing happened on tapping " + view);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            enableClicks();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the requests still under way finish and their replies be handled. */
    public static void settle() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) NetSource.getRetrofit().callFactory()).dispatcher();
        for (int quiet = 0; quiet < 3; ) {
            idleFor(100);
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts a person sees on the screen, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** The first shown text view, not an input, whose text is the given one; null if there is none. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText()))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The first view of the class in the tree, depth first; null if there is none. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The text of the QR code a picture shows; null while it shows none (needs native graphics). */
    public static String qrText(Drawable picture) {
        if (!(picture instanceof BitmapDrawable))
            return null;
        Bitmap bitmap = ((BitmapDrawable) picture).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
