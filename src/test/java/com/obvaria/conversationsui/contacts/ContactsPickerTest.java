package com.obvaria.conversationsui.contacts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.database.ConversationsDatabase;
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.core.AnalyticsTracker3;
import app.core.C2cChatConfig;
import app.core.ContactRecord;
import app.core.DeviceContact;
import app.core.GroupBookingConfig;
import common.ConversationsPreferences;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts picker (search): typing narrows the app contacts, and tapping one creates a personal channel with that contact and opens its chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactsPickerTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void searchAndTapOpensAPersonalChatWithThatContact() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"id\":\"C-9\",\"type\":\"personal\","
                + "\"sendbird_url\":\"sb_C-9\",\"created_by\":\"P-1\",\"members\":[]}}"));
        server.start();
        AnalyticsTracker3 noTracking = new AnalyticsTracker3() {
            @Override public void track(String event, Map<String, ?> properties) { }
            @Override public void track(Map<String, Object> properties) { }
        };
        ConversationsDatabase db = ConversationsDatabase.getDatabase(app);
        ConversationsRepository.Companion.setInstance(new ConversationsRepository(new ConversationsPreferences(app), db, 1,
                new Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build(), noTracking,
                new C2cChatConfig(true, 0, "obrivia://core/conversations/chat", "obrivia://core/conversations/chat_list"),
                new GroupBookingConfig(30000L, "group-booking", 0, "obrivia://groupbooking/chat/", "obrivia://groupbooking/list"),
                app, true));
        Executors.newSingleThreadExecutor().submit(() -> {
            db.deviceContactDao().insertContacts(Arrays.asList(new DeviceContact("Budi", "", "+62811"), new DeviceContact("Sari", "", "+62822")));
            db.contactDao().insertContacts(Arrays.asList(new ContactRecord("P-2", "+62811", "+62", "budi", "", "+62811"),
                    new ContactRecord("P-3", "+62822", "+62", "sari", "", "+62822")));
        }).get();

        ConversationsContactsSearchActivity activity = Robolectric.buildActivity(ConversationsContactsSearchActivity.class,
                new Intent(app, ConversationsContactsSearchActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(com.obrivia.app.R.id.recycler_list_contacts);
        await(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) activity.findViewById(com.obrivia.app.R.id.text_search_contact)).setText("sar");
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        await(() -> activity.isFinishing());

        RecordedRequest create = server.takeRequest();
        assertTrue(create.getPath().startsWith("/v1/chat/channel/personal/"));
        assertEquals("{\"members\":[\"P-3\"],\"name\":\"\"}", create.getBody().readUtf8());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationsMessagesActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("sb_C-9", chat.getStringExtra("channel_id"));
        assertEquals("C-9", chat.getStringExtra("conversation_id"));
        assertEquals("personal", chat.getStringExtra("type"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        server.shutdown();
    }
}
