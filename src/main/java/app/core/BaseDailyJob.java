package app.core;

import com.evernote.android.job.Job;

import java.util.concurrent.TimeUnit;

/**
 * Abstract Job base; subclasses supply the job's run logic.
 */
public abstract class BaseDailyJob extends Job {

    static {
        new Logger3("DailyJob");
        TimeUnit.DAYS.toMillis(1L);
    }
}
