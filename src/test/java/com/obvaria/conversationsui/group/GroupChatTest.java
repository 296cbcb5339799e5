package com.obvaria.conversationsui.group;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.database.ConversationsDatabase;
import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executors;

import app.core.AnalyticsTracker3;
import app.core.C2cChatConfig;
import app.core.ContactRecord;
import app.core.DeviceContact;
import app.core.GroupBookingConfig;
import common.ConversationsPreferences;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group chat: the member picker lists the app contacts, enables proceed once one is picked, hands the picked members to the create-group screen, and closes with OK once the group is made. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChatTest {
    @Test
    public void pickedMembersGoToTheCreateGroupScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsTracker3 noTracking = new AnalyticsTracker3() {
            @Override public void track(String event, Map<String, ?> properties) { }
            @Override public void track(Map<String, Object> properties) { }
        };
        ConversationsDatabase db = ConversationsDatabase.getDatabase(app);
        ConversationsRepository.Companion.setInstance(new ConversationsRepository(new ConversationsPreferences(app), db, 1,
                new Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build(), noTracking,
                new C2cChatConfig(true, 0, "obrivia://core/conversations/chat", "obrivia://core/conversations/chat_list"),
                new GroupBookingConfig(30000L, "group-booking", 0, "obrivia://groupbooking/chat/", "obrivia://groupbooking/list"),
                app, true));
        Executors.newSingleThreadExecutor().submit(() -> {
            db.deviceContactDao().insertContacts(Arrays.asList(new DeviceContact("Budi", "", "+62811"), new DeviceContact("Sari", "", "+62822")));
            db.contactDao().insertContacts(Arrays.asList(new ContactRecord("P-2", "+62811", "+62", "budi", "", "+62811"),
                    new ContactRecord("P-3", "+62822", "+62", "sari", "", "+62822")));
        }).get();

        ConversationsCreateGroupPickContactsActivity activity = Robolectric.buildActivity(ConversationsCreateGroupPickContactsActivity.class,
                new Intent(app, ConversationsCreateGroupPickContactsActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(com.obrivia.app.R.id.recycler_list_contacts);
        long deadline = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        View proceed = activity.findViewById(com.obrivia.app.R.id.button_action);
        assertFalse(proceed.isEnabled());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        assertTrue(proceed.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(com.obrivia.app.R.id.divider_selected_contact).getVisibility());
        proceed.performClick();

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConversationsCreateGroupActivity.class.getName(), next.intent.getComponent().getClassName());
        ArrayList<ContactDetailsForList> members = next.intent.getParcelableArrayListExtra("SelectedContacts");
        assertEquals(1, members.size());
        assertEquals("P-3", members.get(0).profileId);

        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
