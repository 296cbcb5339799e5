package app.core;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.database.ConversationsDatabase;
import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import common.ConversationsPreferences;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact sync jobs: the fetching job reads the phone book (phone numbers only, cleaned), replaces stale device contacts and schedules the verifying job, which looks the numbers up on the server and stores the app users found as chat contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactSyncJobsTest {
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String phone = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
            cursor.addRow(new Object[]{1, "Budi", null, "+62 (812) 345-678", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, phone});
            cursor.addRow(new Object[]{2, "Office fax", null, "021-555", ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK, phone});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static <T> T offMain(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static Job.Result run(Service service, int id) {
        JobProxy.Common common = new JobProxy.Common(service, new JobCat("test"), id);
        JobRequest request = common.getPendingRequest(true, true);
        common.markStarting(request);
        return common.executeJobRequest(request, null);
    }

    @Test
    public void phoneBookIsFetchedThenVerifiedAgainstTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(new ComponentName(app, PlatformJobService.class));
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":[{\"id\":\"P-2\",\"phone\":\"+62812345678\","
                + "\"country_code\":\"+62\",\"handle\":\"budi\",\"image_url\":\"\",\"requested_phone\":\"+62812345678\"}]}"));
        server.start();
        AnalyticsTracker3 noTracking = new AnalyticsTracker3() {
            @Override public void track(String event, Map<String, ?> properties) { }
            @Override public void track(Map<String, Object> properties) { }
        };
        ConversationsPreferences preferences = new ConversationsPreferences(app);
        ConversationsDatabase db = ConversationsDatabase.getDatabase(app);
        ConversationsRepository repository = new ConversationsRepository(preferences, db, 100,
                new Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build(), noTracking,
                new C2cChatConfig(true, 0, "obrivia://core/conversations/chat", "obrivia://core/conversations/chat_list"),
                new GroupBookingConfig(30000L, "group-booking", 0, "obrivia://groupbooking/chat/", "obrivia://groupbooking/list"),
                app, true);
        ConversationsRepository.Companion.setInstance(repository);
        offMain(() -> { repository.saveDeviceContacts(Collections.singletonList(new DeviceContact("Old", "", "+6500000"))); return null; });
        JobManager.create(app).addJobCreator(new ContactsJobCreator());
        Service service = Robolectric.setupService(PlatformJobService.class);

        int denied = new JobRequest.Builder("ContactsFetchingJob").startNow().build().schedule();
        assertEquals(Job.Result.FAILURE, run(service, denied));

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        int fetch = new JobRequest.Builder("ContactsFetchingJob").startNow().build().schedule();
        assertEquals(Job.Result.SUCCESS, run(service, fetch));
        long deadline = System.currentTimeMillis() + 10000;
        Set<JobRequest> verifying = JobManager.instance().getAllJobRequestsForTag("ContactsVerifyingJob");
        while (verifying.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            verifying = JobManager.instance().getAllJobRequestsForTag("ContactsVerifyingJob");
        }
        assertEquals(Collections.singletonList("+62812345678"), offMain(() -> db.deviceContactDao().getAllContactIds()));

        assertEquals(Job.Result.SUCCESS, run(service, verifying.iterator().next().getJobId()));
        RecordedRequest lookup = server.takeRequest();
        assertEquals("/v1/chat/profiles?phone_numbers=%2B62812345678", lookup.getPath());
        List<ContactDetailsForList> contacts = offMain(() -> repository.getContactsExcluding(Collections.emptyList()));
        assertEquals(1, contacts.size());
        assertEquals("P-2", contacts.get(0).profileId);
        assertEquals("Budi", contacts.get(0).name);
        assertTrue(preferences.sharedPreferences.getBoolean("ContactsSyncing", false));
        server.shutdown();
    }
}
