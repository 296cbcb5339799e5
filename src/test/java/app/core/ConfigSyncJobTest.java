package app.core;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.obrivia.stubserver.LocalServer;
import com.obrivia.stubserver.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Config sync jobs: the job manager that ObriviaApp created at start runs the litmus sync job for "litmus_bg_job" (no experiments fetched without a signed-in user) and nothing for an unknown tag. */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncJobTest {
    static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.create();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** Schedules the tag on the app's job manager and runs it the way the job service does. */
    private static Job.Result run(String tag) {
        int id = new JobRequest.Builder(tag).startNow().build().schedule();
        JobProxy.Common common = new JobProxy.Common(Robolectric.setupService(PlatformJobService.class), new JobCat("test"), id);
        JobRequest request = common.getPendingRequest(true, true);
        common.markStarting(request);
        return common.executeJobRequest(request, null);
    }

    @Test
    public void litmusTagRunsTheLitmusSyncJobOnly() {
        assertEquals(Job.Result.SUCCESS, run("litmus_bg_job"));
        assertEquals(Job.Result.FAILURE, run("unknown_job"));
        assertTrue(JobManager.instance().getAllJobsForTag("litmus_bg_job").iterator().next() instanceof LitmusSyncJob);
        assertTrue(JobManager.instance().getAllJobsForTag("unknown_job").isEmpty());
        // With no signed-in user the job fetches no experiments.
        for (RecordedRequest request : server.received) {
            assertFalse(request.getPath().startsWith("/litmus/"));
        }
    }
}
