package app.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.obrivia.jobs.SignedInLink;
import com.obrivia.stubserver.LocalServer;
import com.obrivia.stubserver.StandInServer;
import com.obvaria.launchpad.notifications.NotificationMessageReceiver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push from the program's start (signed in): the app's receiver hands each message to the dispatcher, which numbers
 * it (a given notification_id, else the next stored number), picks the product's handler, else the default one, and
 * posts it. The default handler's shown path fetches an image through a hidden-string URL rewrite (README), so only
 * its "nothing to show" path runs here.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDispatcherTest {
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

    private static void receive(String... keyValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) data.putString(keyValues[i], keyValues[i + 1]);
        Robolectric.buildService(NotificationMessageReceiver.class).create().get().onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushesAreNumberedAndPostedByTheirHandlerAndAnEmptyPushIsNot() {
        Application app = RuntimeEnvironment.getApplication();
        SignedInLink.signIn(true);
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        receive("handler", "GoRide", "title", "Driver found", "notification_id", "7",
                "deeplink", "gojek://goride?status=driver-found&order_number=R-1");
        receive("handler", "GoRide", "title", "Driver arrived",
                "deeplink", "gojek://goride?status=driver-arrived&order_number=R-1");
        receive("handler", "promo");

        assertEquals(2, notifications.size());
        assertEquals("Driver found", String.valueOf(notifications.getNotification(7).extras.getCharSequence(Notification.EXTRA_TITLE)));
        Notification next = notifications.getNotification(0); // the stored counter starts at -1
        assertNotNull(next);
        assertEquals("ride_notification_channel", next.getChannelId());
        assertEquals("Driver arrived", String.valueOf(next.extras.getCharSequence(Notification.EXTRA_TITLE)));
    }
}
