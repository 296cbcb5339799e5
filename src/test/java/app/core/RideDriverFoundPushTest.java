package app.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Driver found, from the program's start: the ride push reaching the app's receiver is posted as a ride notification,
 * and its order reaches the ride screen's order-status receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class RideDriverFoundPushTest {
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

    /** The receiver dispatches only while the session's logged-in flag is set, which sign-in stores from facebook_connected. */
    @Test
    public void driverFoundPushIsPostedAsARideNotification() {
        Application app = RuntimeEnvironment.getApplication();
        SignedInLink.signIn(true);
        Bundle data = new Bundle();
        data.putString("handler", "GoRide");
        data.putString("title", "Driver found");
        data.putString("message", "Your driver is on the way");
        data.putString("deeplink", "gojek://goride?status=driver-found&order_number=R-1");
        boolean[] reached = new boolean[1];
        // Registered for the order as the ride screen's finding-driver and hail flows register it.
        LocalBroadcastManager.getInstance(app).registerReceiver(new OrderStatusReceiver(() -> {
            reached[0] = true;
            return kotlin.Unit.INSTANCE;
        }, "R-1"), new IntentFilter("gojek_ride_driver_found_push_received"));
        Robolectric.buildService(NotificationMessageReceiver.class).create().get().onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("ride_notification_channel", posted.get(0).getChannelId());
        assertEquals("Driver found", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(0, posted.get(0).flags & Notification.FLAG_ONGOING_EVENT);
        assertTrue(reached[0]);
    }
}
