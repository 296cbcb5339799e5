// Stand-in for Firebase JobDispatcher (not served by any registry): only the members this app calls; jobs run in process.
package com.firebase.jobdispatcher;

import java.util.HashMap;
import java.util.Map;

/** The in-memory list of scheduled jobs by tag, with their retry counts. */
final class JobStore {
    private static final Map<String, Job> jobs = new HashMap<>();
    private static final Map<String, Integer> attempts = new HashMap<>();

    private JobStore() {
    }

    /** Returns false when a job with the same tag is there and the new one does not replace it. */
    static synchronized boolean put(Job job) {
        if (jobs.containsKey(job.getTag()) && !job.shouldReplaceCurrent()) {
            return false;
        }
        jobs.put(job.getTag(), job);
        attempts.remove(job.getTag());
        return true;
    }

    static synchronized Job get(String tag) {
        return jobs.get(tag);
    }

    static synchronized int nextAttempt(String tag) {
        Integer attempt = attempts.get(tag);
        int next = attempt == null ? 1 : attempt + 1;
        attempts.put(tag, next);
        return next;
    }

    static synchronized void remove(String tag) {
        jobs.remove(tag);
        attempts.remove(tag);
    }

    static synchronized void clear() {
        jobs.clear();
        attempts.clear();
    }
}
