// Stand-in for Firebase JobDispatcher (not served by any registry): only the members this app calls; jobs run in process.
package com.firebase.jobdispatcher;

/** Schedules jobs on some backend. */
public interface Driver {
    int schedule(Job job);

    int cancel(String tag);

    int cancelAll();

    ValidationEnforcer getValidator();

    boolean isAvailable();
}
