// Stand-in for Firebase JobDispatcher (not served by any registry): only the members this app calls; jobs run in process.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/** What a JobService is told about the job it runs. */
public interface JobParameters {
    String getService();

    String getTag();

    int[] getConstraints();

    RetryStrategy getRetryStrategy();

    boolean isRecurring();

    boolean shouldReplaceCurrent();

    Bundle getExtras();
}
