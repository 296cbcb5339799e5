// Stand-in for Firebase JobDispatcher (not served by any registry): only the members this app calls; jobs run in process.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

/**
 * Keeps scheduled jobs in memory and starts their JobService right away in this process
 * (constraints are not watched; there is no Play services scheduler behind it).
 */
public final class GooglePlayDriver implements Driver {
    private final Context context;
    private final ValidationEnforcer validator = new ValidationEnforcer();

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public int schedule(Job job) {
        if (!JobStore.put(job)) {
            return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS; // same tag already scheduled and not replaced
        }
        start(context, job);
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    static void start(Context context, Job job) {
        Intent intent = new Intent().setClassName(context, job.getService()).putExtra(JobService.EXTRA_TAG, job.getTag());
        context.startService(intent);
    }

    @Override
    public int cancel(String tag) {
        JobStore.remove(tag);
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }

    @Override
    public int cancelAll() {
        JobStore.clear();
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }

    @Override
    public ValidationEnforcer getValidator() {
        return validator;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
