package app.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Driver found: the ride push reaches the waiting order's receiver and is posted; a new order's push stays on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RideDriverFoundPushTest {
    private static Map<String, Object> push(String deeplink) {
        Map<String, Object> map = new HashMap<>();
        map.put("handler", "GoRide");
        map.put("title", "Driver found");
        map.put("message", "Your driver is on the way");
        map.put("deeplink", deeplink);
        return map;
    }

    @Test
    public void driverFoundPushWakesOnlyItsOrdersReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        List<PushHandler> handlers = Collections.singletonList(new RideNotificationHandler(app, new CompatService(app, 0)));
        PushNotificationManager manager = new PushNotificationManager(app,
                new NotificationConfig("", handlers, "obrivia://home", "SAMPLE-APP"));
        AtomicInteger mine = new AtomicInteger(), other = new AtomicInteger();
        IntentFilter driverFound = new IntentFilter("gojek_ride_driver_found_push_received");
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        broadcasts.registerReceiver(new OrderStatusReceiver(() -> { mine.incrementAndGet(); return Unit.INSTANCE; }, "R-1"), driverFound);
        broadcasts.registerReceiver(new OrderStatusReceiver(() -> { other.incrementAndGet(); return Unit.INSTANCE; }, "R-2"), driverFound);
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        manager.dispatcher.dispatch(handlers, push("gojek://goride?status=driver-found&order_number=R-1"));
        manager.dispatcher.dispatch(handlers, push("gojek://goride?status=created&order_number=R-1"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mine.get());
        assertEquals(0, other.get());
        Notification found = notifications.getNotification(0);
        assertNotNull(found);
        assertEquals("ride_notification_channel", found.getChannelId());
        assertEquals(0, found.flags & Notification.FLAG_ONGOING_EVENT);
        assertTrue((notifications.getNotification(1).flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }
}
