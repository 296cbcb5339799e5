package app.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.obrivia.jobs.SignedInLink;
import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity;
import com.obvaria.launchpad.notifications.NotificationMessageReceiver;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Conversations push, from the program's start: a SendBird group-booking chat push reaching the app's receiver is posted as a chat notification, which opens the channel's chat; the user's own message is not. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsPushTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    private static void push(String senderProfileId, String text) {
        Bundle data = new Bundle();
        data.putString("sendbird", "{\"message\":\"" + text + "\","
                + "\"channel\":{\"channel_url\":\"gb_R-1\",\"custom_type\":\"group-booking\",\"name\":\"Booking R-1\"},"
                + "\"sender\":{\"name\":\"Budi\",\"metadata\":{\"id\":\"" + senderProfileId + "\"}}}");
        Robolectric.buildService(NotificationMessageReceiver.class).create().get().onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupBookingChatPushIsPostedUnlessItIsTheUsersOwn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInLink.signIn(true);
        ConversationsRepository.Companion.getInstance().getConversationsPreferences().saveSendbirdCredentials("sb-1", "sb-token", "P-1");
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        int chatId = "gb_R-1".hashCode();

        push("P-1", "On my way");
        assertNull(notifications.getNotification(chatId));

        push("P-9", "See you at the lobby");
        Notification chat = notifications.getNotification(chatId);
        assertNotNull(chat);
        assertEquals("conversations_notifications_channel_id_group_booking", chat.getChannelId());
        assertEquals("Budi (1)", String.valueOf(chat.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertNotNull(notifications.getNotification("conversations_notification_summary_group_bookings".hashCode()));

        Intent opened = SignedInLink.open(shadowOf(chat.contentIntent).getSavedIntent().getDataString());
        assertEquals(ConversationsMessagesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("gb_R-1", opened.getStringExtra("channel_id"));
        assertTrue(opened.getBooleanExtra("is_custom_type_group_booking", false));
    }
}
