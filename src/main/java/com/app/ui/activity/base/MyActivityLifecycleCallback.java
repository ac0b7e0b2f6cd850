/*
 * Tracks the app's live activities in a list whose last entry is the most recently resumed one.
 * Static lookups read the list of the newest instance.
 */
package com.app.ui.activity.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in the order they were created; ActivityUtile starts new
 * screens from the newest.
 */
public class MyActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    /** The one of the running application. */
    private static MyActivityLifecycleCallback current;
    /**
     * Activities are added on create and moved to the end on each resume; they are removed on
     * destroy.
     */
    private final List<Activity> activities = new ArrayList<Activity>();

    public MyActivityLifecycleCallback() {
        // A newer instance replaces the static reference, so the lookups see only the latest list.
        current = this;
    }

    public static Activity getTopActivity() {
        // Null when no instance exists yet or no activity is alive.
        List<Activity> activities = current == null ? null : current.activities;
        return activities == null || activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static boolean isRunning(Class<?> cls) {
        if (current == null)
            return false;
        // Exact class comparison, so a subclass does not match; finishing activities are skipped
        // because they stay listed until destroyed.
        for (Activity activity : current.activities)
            if (activity.getClass() == cls && !activity.isFinishing())
                return true;
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed one is the one on top.
        activities.remove(activity);
        // Removing first keeps each activity listed once; for example, A, B becomes B, A when A
        // resumes again.
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
