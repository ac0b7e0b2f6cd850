/*
 * Builds an Intent for the target class from a list of arguments and starts it from the topmost
 * activity, falling back to the application context when none is on top. Every public starter goes
 * through intent() and then start(), with the clear-top variants adding flags in between.
 */
package com.app.utiles.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.ui.activity.base.BaseApplication;
import com.app.ui.activity.base.MyActivityLifecycleCallback;

import java.io.Serializable;

/**
 * Starts screens from the screen on top. Texts travel as the extras "arg0", "arg1", …, an object
 * as the extra "bean" (BaseActivity reads both).
 */
public class ActivityUtile {

    private static Context getContext() {
        Activity top = MyActivityLifecycleCallback.getTopActivity();
        return top != null ? top : BaseApplication.appContext;
    }

    /**
     * String and null arguments take the next number, others go to "bean"; e.g. ("a", order, "b")
     * gives arg0 "a", arg1 "b" and bean order. A later non-String argument replaces an earlier
     * bean, and one that is not Serializable makes the cast throw ClassCastException.
     */
    private static Intent intent(Class<?> cls, Object... args) {
        Intent intent = new Intent(getContext(), cls);
        int index = 0;
        for (Object arg : args) {
            if (arg instanceof String || arg == null)
                intent.putExtra("arg" + index++, (String) arg);
            else
                intent.putExtra("bean", (Serializable) arg);
        }
        return intent;
    }

    private static void start(Intent intent) {
        Context context = getContext();
        // Starting an activity from a context that is not an activity requires a new task.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Class<?> cls) {
        start(intent(cls));
    }

    public static void startActivity(Class<?> cls, Object arg0) {
        start(intent(cls, arg0));
    }

    public static void startActivity(Class<?> cls, String arg0, Object arg1) {
        start(intent(cls, arg0, arg1));
    }

    public static void startActivity(Class<?> cls, String arg0, String arg1, Object arg2) {
        start(intent(cls, arg0, arg1, arg2));
    }

    public static void startActivityWithSerializable(Class<?> cls, Object bean) {
        start(intent(cls, bean));
    }

    public static void startActivityWithSerializable(Class<?> cls, String arg0, Object bean) {
        start(intent(cls, arg0, bean));
    }

    public static void startActivityWithSerializable(Class<?> cls, String arg0, String arg1, Serializable bean) {
        start(intent(cls, arg0, arg1, bean));
    }

    public static void startActivityWithObject(Class<?> cls, Object bean) {
        start(intent(cls, bean));
    }

    /**
     * Goes back to cls when it is in the task, closing the screens above it.
     */
    public static void startActivityClearTop(Object from, Class<?> cls) {
        startActivityClearTop(from, cls, null);
    }

    public static void startActivityClearTop(Object from, Class<?> cls, String arg0) {
        Intent intent = intent(cls, arg0);
        // An existing instance of cls in the task is brought forward with the screens above it
        // closed, and SINGLE_TOP keeps that instance and hands it the new intent instead of
        // recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(intent);
    }

    public static void startClearTop(Object from, Class<?> cls) {
        startActivityClearTop(from, cls, null);
    }

    public static void startActivityClearTopNewTask(Class<?> cls, String arg0) {
        Intent intent = intent(cls, arg0);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent);
    }

    public static boolean isActivityRunning(Class<?> cls, Context context) {
        return MyActivityLifecycleCallback.isRunning(cls);
    }

    public static void dialPhone(String phone) {
        // Opens the dialer with the number filled in; no call is placed.
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
