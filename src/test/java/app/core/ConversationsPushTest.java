package app.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.database.ConversationsDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.ConversationsPreferences;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Conversations push: a SendBird group-booking chat push is taken by the conversations handler and posted as a chat notification; the user's own message is not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationsPushTest {
    private static Map<String, Object> push(String senderProfileId, String text) {
        Map<String, Object> map = new HashMap<>();
        map.put("sendbird", "{\"message\":\"" + text + "\","
                + "\"channel\":{\"channel_url\":\"gb_R-1\",\"custom_type\":\"group-booking\",\"name\":\"Booking R-1\"},"
                + "\"sender\":{\"name\":\"Budi\",\"metadata\":{\"id\":\"" + senderProfileId + "\"}}}");
        return map;
    }

    @Test
    public void groupBookingChatPushIsPostedUnlessItIsTheUsersOwn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        C2cChatConfig chatConfig = new C2cChatConfig(true, 0, "obrivia://core/conversations/chat", "obrivia://core/conversations/chat_list");
        // PermissionLiveData.init needs the whole app Launcher (not in the build); set the config it would set.
        Field configs = PermissionLiveData.class.getDeclaredField("conversationsConfigs");
        configs.setAccessible(true);
        configs.set(null, chatConfig);
        ConversationsPreferences preferences = new ConversationsPreferences(app);
        preferences.sharedPreferences.edit().putString("ProfileId", "P-1").commit();
        AnalyticsTracker3 noTracking = new AnalyticsTracker3() {
            @Override public void track(String event, Map<String, ?> properties) { }
            @Override public void track(Map<String, Object> properties) { }
        };
        ConversationsRepository.Companion.setInstance(new ConversationsRepository(preferences,
                ConversationsDatabase.getDatabase(app), 1,
                new Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build(), noTracking, chatConfig,
                new GroupBookingConfig(30000L, "group-booking", 0, "obrivia://groupbooking/chat/", "obrivia://groupbooking/list"),
                app, true));

        ConversationsNotificationHandler handler = new ConversationsNotificationHandler(app, 0);
        List<PushHandler> handlers = Collections.singletonList(handler);
        PushNotificationManager manager = new PushNotificationManager(app,
                new NotificationConfig("", handlers, "obrivia://home", "SAMPLE-APP"));
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        int chatId = "gb_R-1".hashCode();

        assertTrue(handler.isUninstallTracking(push("P-9", "hi")));
        assertTrue(handler.isSuppressed(push("P-9", "hi")));
        assertFalse(handler.shouldShowNotification(push("P-9", "hi")));
        assertFalse(handler.isUninstallTracking(new HashMap<String, Object>()));

        manager.dispatcher.dispatch(handlers, push("P-1", "On my way"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications.getNotification(chatId));

        manager.dispatcher.dispatch(handlers, push("P-9", "See you at the lobby"));
        shadowOf(Looper.getMainLooper()).idle();
        Notification chat = notifications.getNotification(chatId);
        assertNotNull(chat);
        assertEquals("conversations_notifications_channel_id_group_booking", chat.getChannelId());
        assertEquals("Budi (1)", String.valueOf(chat.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertNotNull(notifications.getNotification("conversations_notification_summary_group_bookings".hashCode()));
    }
}
