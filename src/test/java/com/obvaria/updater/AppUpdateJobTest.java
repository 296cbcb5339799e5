package com.obvaria.updater;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.obrivia.home.ObriviaSplash;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App update: the splash enqueues AppUpdaterService; once an update is stored, the next start shows UpdaterActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    /**
     * The splash also enqueues AppUpdaterService, whose check cannot reach the server (app.core.HeaderProvider's
     * hidden header names are blank literals), so the update is stored here through the method the service calls.
     */
    @Test
    public void storedUpdateShowsTheUpdateScreenAtTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        new UpdaterPreferences(app).showUpdater(UpdateStatus.UPDATE_AVAILABLE.getStatusCode(), "Version 99 is out");
        Intent next = shadowOf(Robolectric.buildActivity(ObriviaSplash.class, launch).setup().get()).getNextStartedActivity();
        assertEquals(UpdaterActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertTrue(jobs.getAllPendingJobs().stream().anyMatch(job -> job.getService().getClassName().equals(AppUpdaterService.class.getName())));
        UpdaterActivity screen = Robolectric.buildActivity(UpdaterActivity.class, next).setup().get();
        assertEquals("Version 99 is out", ((TextView) screen.findViewById(com.obrivia.app.R.id.updater_message)).getText().toString());
        assertEquals(android.view.View.VISIBLE, screen.findViewById(com.obrivia.app.R.id.updater_not_now).getVisibility());
    }
}
