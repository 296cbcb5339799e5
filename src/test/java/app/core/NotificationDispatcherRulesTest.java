package app.core;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The dispatcher's choice of handler for a push and what it asks of it: a SendBird push is the "sendbird" handler's
 * whatever handler key it carries; of the product handlers taking a push the first gets it; a handler that shows
 * nothing only hears of the dismissal, and a suppressed push refreshes the token before it is built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationDispatcherRulesTest {
    private final List<String> calls = new ArrayList<>();

    /** A product handler taking pushes whose "handler" key is its name; records what the dispatcher asks of it. */
    private class Handler implements PushHandler {
        final String name;
        final boolean show;
        final boolean suppressed;

        Handler(String name, boolean show, boolean suppressed) {
            this.name = name;
            this.show = show;
            this.suppressed = suppressed;
        }

        public String getChannelId() { return "test"; }
        public String getChannelName() { return "test"; }
        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        public String getProviderName() { return name; }
        public boolean isUninstallTracking(Map<String, ?> map) { return name.equals(map.get("handler")); }
        public boolean shouldShowNotification(Map<String, ?> map) { return show; }
        public boolean isSuppressed(Map<String, ?> map) { return suppressed; }
        public void onTokenRefreshed(Map<String, ?> map) { calls.add(name + ":refreshed"); }
        public void onNotificationDismissed(Map<String, ?> map) { calls.add(name + ":dismissed"); }

        public NotificationCompat.Builder handleNotification(Map<String, ?> map) {
            calls.add(name + ":built");
            return null;
        }
    }

    private void dispatch(List<PushHandler> handlers, String... keyValues) {
        Map<String, Object> push = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) push.put(keyValues[i], keyValues[i + 1]);
        NotificationDispatcher dispatcher = new NotificationDispatcher(new NotificationPersistence(RuntimeEnvironment.getApplication()),
                new NotificationConfig("sender", handlers, "obrivia://home", "title"), new Handler("default_handler", true, false));
        dispatcher.dispatch(handlers, push);
    }

    @Test
    public void aSendbirdPushGoesToTheSendbirdHandlerWhateverItsHandlerKey() {
        dispatch(Arrays.asList(new Handler("food", true, false), new Handler("sendbird", true, false)),
                "sendbird", "{}", "handler", "food");
        assertEquals(Collections.singletonList("sendbird:built"), calls);
    }

    @Test
    public void ofTwoHandlersTakingThePushTheFirstGetsIt() {
        dispatch(Arrays.asList(new Handler("food", true, false), new Handler("food", false, false)), "handler", "food");
        assertEquals(Collections.singletonList("food:built"), calls);
    }

    @Test
    public void aPushNotShownIsOnlyDismissedAndASuppressedOneRefreshesTheTokenFirst() {
        dispatch(Collections.singletonList(new Handler("ride", false, true)), "handler", "ride");
        dispatch(Collections.singletonList(new Handler("chat", true, true)), "handler", "chat");
        assertEquals(Arrays.asList("ride:dismissed", "chat:refreshed", "chat:built"), calls);
    }
}
