package app.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.database.ConversationsDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import common.ConversationsPreferences;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notification dismiss: opening the orders tab broadcasts the group-booking dismiss, which clears the group-booking chat notifications and their stored rows, and leaves other chats alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationDismissTest {
    private static <T> T offMain(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void groupBookingDismissClearsOnlyGroupBookingChats() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        C2cChatConfig chatConfig = new C2cChatConfig(true, 0, "obrivia://core/conversations/chat", "obrivia://core/conversations/chat_list");
        AnalyticsTracker3 noTracking = new AnalyticsTracker3() {
            @Override public void track(String event, Map<String, ?> properties) { }
            @Override public void track(Map<String, Object> properties) { }
        };
        ConversationsDatabase db = ConversationsDatabase.getDatabase(app);
        ConversationsRepository.Companion.setInstance(new ConversationsRepository(new ConversationsPreferences(app), db, 1,
                new Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build(), noTracking, chatConfig,
                new GroupBookingConfig(30000L, "group-booking", 0, "obrivia://groupbooking/chat/", "obrivia://groupbooking/list"),
                app, true));
        PlaceDao dao = db.notificationDao();
        offMain(() -> {
            dao.insertGroup(new ChatNotificationGroup(101, "group-booking", "Booking R-1", Collections.emptyList()));
            dao.insertMessage(new ChatNotificationMessage(101, 1L, "On my way", "Budi"));
            dao.insertGroup(new ChatNotificationGroup(102, "group-booking", "Booking R-2", Collections.emptyList()));
            dao.insertMessage(new ChatNotificationMessage(102, 3L, "At the lobby", "Andi"));
            dao.insertGroup(new ChatNotificationGroup(202, "personal", "Sari", Collections.emptyList()));
            dao.insertMessage(new ChatNotificationMessage(202, 2L, "Hi", "Sari"));
            return null;
        });
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        int summary = "conversations_notification_summary_group_bookings".hashCode();
        for (int id : new int[]{101, 102, 202, summary}) {
            manager.notify(id, new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        }

        app.sendBroadcast(new Intent(app, NotificationDismissReceiver.class).setAction("dismiss_all_chat_notifications_group_booking"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(notifications.getNotification(101));
        assertNull(notifications.getNotification(102));
        assertNull(notifications.getNotification(summary));
        assertNotNull(notifications.getNotification(202));
        long deadline = System.currentTimeMillis() + 5000;
        while (offMain(() -> dao.getGroupBookingChannelsSnapshot("group-booking")).size() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(0, offMain(() -> dao.getGroupBookingChannelsSnapshot("group-booking")).size());
        assertTrue(offMain(() -> dao.getGroupBookingDialogs("group-booking")).stream().anyMatch(g -> g.notificationGroup.notificationId == 202));
    }
}
