package app.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.obrivia.jobs.SignedInLink;
import com.obvaria.app.kilatrewrite.SendActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push from the program's start (signed in): the app's receiver hands each message to the dispatcher, which numbers
 * it (a given notification_id, else the next stored number), picks the product's handler, else the default one, and
 * posts it (a food push by the food handler, opening its link); the driver-found push's order reaches the
 * order-status receiver registered for it. The default handler's shown path fetches an image through a hidden-string
 * URL rewrite (README), so only its "nothing to show" path runs here.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDispatcherTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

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

        boolean[] reached = new boolean[1];
        // Registered for the order as the ride screen's finding-driver and hail flows register it.
        LocalBroadcastManager.getInstance(app).registerReceiver(new OrderStatusReceiver(() -> {
            reached[0] = true;
            return kotlin.Unit.INSTANCE;
        }, "R-1"), new IntentFilter("gojek_ride_driver_found_push_received"));
        receive("handler", "GoRide", "title", "Driver found", "notification_id", "7",
                "deeplink", "gojek://goride?status=driver-found&order_number=R-1");
        receive("handler", "GoRide", "title", "Driver arrived",
                "deeplink", "gojek://goride?status=driver-arrived&order_number=R-1");
        receive("handler", "promo");

        assertTrue(reached[0]);
        assertEquals(2, notifications.size());
        assertEquals("Driver found", String.valueOf(notifications.getNotification(7).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(0, notifications.getNotification(7).flags & Notification.FLAG_ONGOING_EVENT);
        Notification next = notifications.getNotification(0); // the stored counter starts at -1
        assertNotNull(next);
        assertEquals("ride_notification_channel", next.getChannelId());
        assertEquals("Driver arrived", String.valueOf(next.extras.getCharSequence(Notification.EXTRA_TITLE)));
    }

    @Test
    public void aFoodPushIsPostedByTheFoodHandlerAndOpensItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        SignedInLink.signIn(true);

        receive("handler", "food", "title", "Order delivered", "notification_id", "3",
                "deeplink", "gojek://gofood/rating?order_no=F-1");

        Notification food = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
        assertEquals("gojek_notification_channel", food.getChannelId());
        assertEquals("Order delivered", String.valueOf(food.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("gojek://gofood/rating?order_no=F-1",
                String.valueOf(shadowOf(food.contentIntent).getSavedIntent().getData()));
    }

    @Test
    public void aSendPushWithoutALinkOpensTheSendScreenForItsOrder() {
        Application app = RuntimeEnvironment.getApplication();
        SignedInLink.signIn(true);

        receive("handler", "gosend", "title", "Package picked up", "notification_id", "5", "booking_id", "S-5");

        Notification send = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(5);
        Intent open = shadowOf(send.contentIntent).getSavedIntent();
        assertEquals(SendActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("S-5", open.getStringExtra(SendActivity.ORDER_NUMBER_INTENT_KEY));
    }
}
