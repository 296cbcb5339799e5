/*
 * Abstract Job base whose static block creates a JobCat and converts one day to milliseconds when
 * the class loads.
 */
package app.core;

import com.evernote.android.job.Job;
import com.evernote.android.job.util.JobCat;

import java.util.concurrent.TimeUnit;

public abstract class BaseDailyJob extends Job {

    static {
        new JobCat("DailyJob");
        TimeUnit.DAYS.toMillis(1L);
    }
}
