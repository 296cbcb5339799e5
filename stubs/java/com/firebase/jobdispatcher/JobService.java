// Stand-in for Firebase JobDispatcher (not served by any registry): only the members this app calls; jobs run in process.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/** Base of the app's job services: runs the scheduled job named in the start intent. */
public abstract class JobService extends Service {
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.tag";

    private final Set<String> running = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Returns true when work continues asynchronously; jobFinished must then be called. */
    public abstract boolean onStartJob(JobParameters job);

    /** Returns true when the job should be retried. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = intent == null ? null : intent.getStringExtra(EXTRA_TAG);
        Job job = tag == null ? null : JobStore.get(tag);
        if (job == null || !running.add(tag)) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
        return START_NOT_STICKY;
    }

    /** Ends the job; with needsReschedule it runs again after the retry strategy's backoff. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        final String tag = job.getTag();
        running.remove(tag);
        final Job scheduled = JobStore.get(tag);
        if (scheduled != null && needsReschedule) {
            int delaySeconds = scheduled.getRetryStrategy().backoffSeconds(JobStore.nextAttempt(tag));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (JobStore.get(tag) == scheduled) {
                        GooglePlayDriver.start(getApplicationContext(), scheduled);
                    }
                }
            }, delaySeconds * 1000L);
        } else if (scheduled != null && !scheduled.isRecurring()) {
            JobStore.remove(tag);
        }
        stopIfIdle();
    }

    private void stopIfIdle() {
        if (running.isEmpty()) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        for (String tag : new HashSet<>(running)) {
            Job job = JobStore.get(tag);
            if (job != null) {
                onStopJob(job);
            }
        }
        running.clear();
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
