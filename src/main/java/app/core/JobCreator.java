/*
 * Job creator contract in which create returns the Job for a given string tag.
 */
package app.core;

import com.evernote.android.job.Job;

public interface JobCreator extends com.evernote.android.job.JobCreator {
    Job create(String str);
}
