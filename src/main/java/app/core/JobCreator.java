package app.core;

import com.evernote.android.job.Job;

/**
 * Builds the Job to run for the given string tag.
 */
public interface JobCreator {
    Job createJob(String str);
}
