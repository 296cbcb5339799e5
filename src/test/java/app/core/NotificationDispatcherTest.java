package app.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: the dispatcher numbers each message, picks the product's handler (or the default one) and posts it.
 * The default handler's shown path fetches an image through a hidden-string URL rewrite, so only its
 * "nothing to show" path runs here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationDispatcherTest {
    private static Map<String, Object> message(String... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }

    @Test
    public void foodPushIsPostedWithItsDeeplinkAndOtherPushesFallBackToTheDefault() {
        Application app = RuntimeEnvironment.getApplication();
        List<PushHandler> handlers = Collections.singletonList(new FoodNotificationHandler(app));
        PushNotificationManager manager = new PushNotificationManager(app,
                new NotificationConfig("", handlers, "obrivia://home", "SAMPLE-APP"));
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        manager.dispatcher.dispatch(handlers, message("handler", "FOOD", "title", "Lunch", "deeplink", "gojek://gofood"));
        Notification food = notifications.getNotification(0);
        assertNotNull(food);
        assertEquals("gojek_notification_channel", food.getChannelId());
        Intent opened = shadowOf(food.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("gojek://gofood", opened.getDataString());

        manager.dispatcher.dispatch(handlers, message("handler", "core", "message", "Rate your meal", "notification_id", "7"));
        assertNotNull(notifications.getNotification(7));
        assertEquals(2, notifications.size());

        manager.dispatcher.dispatch(handlers, message("handler", "ride"));
        assertNull("an empty default push is not shown", notifications.getNotification(1));
        assertEquals("the stored counter starts at -1 and skips given ids", 1, (int) manager.persistence.getNotificationId());
    }
}
