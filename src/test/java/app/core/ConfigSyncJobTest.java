package app.core;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.google.firebase.FirebaseApp;
import com.obvaria.network.NetworkTimeOut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Config sync jobs: the config component registers its job creator, so the job manager runs the litmus sync job for "litmus_bg_job" and nothing for an unknown tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigSyncJobTest {
    private static Job.Result run(Service service, String tag) {
        int id = new JobRequest.Builder(tag).startNow().build().schedule();
        JobProxy.Common common = new JobProxy.Common(service, new JobCat("test"), id);
        JobRequest request = common.getPendingRequest(true, true);
        common.markStarting(request);
        return common.executeJobRequest(request, null);
    }

    @Test
    public void litmusTagRunsTheLitmusSyncJobOnly() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        // android-job's own manifest (not merged into the test manifest) declares its job service.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(new ComponentName(app, PlatformJobService.class));
        NetworkClient client = SessionBuilder.builder().setApplication(app).setTracker(() -> "session")
                .setConfig(new NetworkConfig(NetworkTimeOut.TIMEOUT_LONG, "http://127.0.0.1:1/", app.getCacheDir()))
                .build().getNetworkComponent().getClient();
        EventTracker tracker = new EventTracker(new AppsFlyerTracker(app, new AnalyticsConfig("", "", "")));
        CoreAuthService auth = new AuthFactory(new AuthConfig(new CoreAuthConfig("http://127.0.0.1:1/", "id", "secret",
                "scope", "pid", "psecret"), (byte) 0), app, client, tracker).create();
        ConfigServiceData2 data = new ConfigServiceData2(false, "ID", "IDR", "id");
        DaggerAppComponent.builder().setApplication(app)
                .setNetwork(new ConfigurationConfig(new GojekConfig("customer", "1", "Obrivia", data), new LitmusConfig("", "")))
                .setAnalytics(auth).setImageLoader(tracker).setAppConfig(client)
                .setRemoteConfig(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance())
                .setStorage(data).getComponent().getComponent();
        Service service = Robolectric.setupService(PlatformJobService.class);

        assertEquals(Job.Result.SUCCESS, run(service, "litmus_bg_job"));
        assertEquals(Job.Result.FAILURE, run(service, "unknown_job"));
        assertEquals(1, JobManager.instance().getAllJobsForTag("litmus_bg_job").size());
        assertTrue(JobManager.instance().getAllJobsForTag("litmus_bg_job").iterator().next() instanceof LitmusSyncJob);
        assertTrue(JobManager.instance().getAllJobsForTag("unknown_job").isEmpty());
    }
}
