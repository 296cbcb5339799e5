/*
 * Turns activity lifecycle callbacks into SessionListener events. Resume stores the activity in a
 * weak reference that pause clears. Stop then reads that reference, or scans the framework's
 * activity records by reflection when it is null, to decide whether any activity is still showing.
 * The wasInBackground flag pairs the transitions: background is reported once, and foreground only
 * after a background. The static currentActivity mirrors the instance reference for other code.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;

/**
 * Derives activity changes and foreground/background transitions from lifecycle callbacks;
 * events are forwarded to the listener only while one is set.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private String currentActivityName;
    /**
     * Class name of the last reported activity. Resuming the same class again, such as A paused
     * then A resumed, fires no onActivityChanged.
     */
    private String lastActivityName;
    /**
     * Starts false, so the very first resume reports no onAppForeground.
     */
    private boolean wasInBackground;

    private SessionListener listener;
    public WeakReference currentActivityRef;
    // Last resumed activity, shared with the session controller.
    public static Reference currentActivity;

    /**
     * Reads ActivityThread's map of activity records by reflection and returns the activity of the
     * first record whose paused field is false. Returns null when every record is paused, the map
     * is empty, or any lookup or cast throws.
     */
    public static Activity getCurrentActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Iterator<Object> recordIterator = ((Map) activitiesField.get(activityThread)).values().iterator();

            while (true) {
                Object activityRecord;
                Class activityRecordClass;
                Field pausedField;
                do {
                    if (!recordIterator.hasNext()) {
                        return null;
                    }

                    activityRecord = recordIterator.next();
                    activityRecordClass = activityRecord.getClass();
                    pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                } while (pausedField.getBoolean(activityRecord));

                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(activityRecord);
                return activity;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivityName = activity.getClass().getName();
        if (currentActivityName != null && !currentActivityName.equals(lastActivityName)) {
            lastActivityName = currentActivityName;
            if (listener != null) {
                listener.onActivityChanged(currentActivityName);
            }
        }

        currentActivityRef = new WeakReference(activity);
        currentActivity = currentActivityRef;
        if (wasInBackground && listener != null) {
            listener.onAppForeground();
        }

        wasInBackground = false;
        Log.d(Constants.TAG, "onActivityResumed " + currentActivityName);
        if (listener != null) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Cleared on pause so that a stop with no resume in between falls back to the reflective
        // scan.
        currentActivityRef = null;
        currentActivity = null;
        if (listener != null) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Reference reference = currentActivityRef;
        // Example: going from A to B, A is paused (reference cleared), B is resumed (reference set
        // to B), then A is stopped, so B is found and nothing is reported. Pressing home leaves
        // the reference null, the scan finds no unpaused record, and onAppBackground fires once. A
        // reference whose activity was collected also counts as background.
        Activity currentActivity = reference != null ? (Activity) reference.get() : getCurrentActivity();
        if (currentActivity == null) {
            if (!wasInBackground && listener != null) {
                listener.onAppBackground();
            }

            wasInBackground = true;
        }

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
