// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
package com.clevertap.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/**
 * Analytics client. There is no CleverTap server behind this stand-in: events are queued in
 * memory (bounded) and a flush discards them; profile properties are kept in memory.
 */
public class CleverTapAPI {
    private static final int MAX_QUEUED = 100;
    private static String accountId;
    private static String accountToken;
    private static int debugLevel = LogLevel.INFO.intValue();
    private static int resumedActivities;
    private static CleverTapAPI defaultInstance;

    /** config */
    public final CleverTapInstanceConfig config;
    /** local data store */
    public final LocalDataStore localDataStore = new LocalDataStore();
    /** context */
    public final Context context;
    /** last location */
    public Location locationFromUser;
    /** last location ping time, seconds */
    public int lastLocationPingTime;

    private final Handler asyncHandler;
    private final Deque<JSONObject> eventQueue = new ArrayDeque<>();
    private final Deque<JSONObject> notificationViewedQueue = new ArrayDeque<>();

    private CleverTapAPI(Context context, CleverTapInstanceConfig config) {
        this.context = context;
        this.config = config;
        HandlerThread thread = new HandlerThread("CleverTap");
        thread.start();
        this.asyncHandler = new Handler(thread.getLooper());
    }

    public static synchronized void changeCredentials(String id, String token) {
        accountId = id;
        accountToken = token;
    }

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultInstance = new CleverTapAPI(app, new CleverTapInstanceConfig(accountId, accountToken));
            if (app instanceof Application) {
                registerForegroundTracker((Application) app);
            }
        }
        return defaultInstance;
    }

    /** render a CleverTap push notification: not drawn by this stand-in */
    public static void createNotification(Context context, Bundle extras) {
    }

    public static void setDebugLevel(LogLevel level) {
        debugLevel = level.intValue();
    }

    private static boolean foregroundTrackerRegistered;

    /** foreground tracking starts once, from ActivityLifecycleCallback.register or the first instance */
    static synchronized void registerForegroundTracker(Application application) {
        if (!foregroundTrackerRegistered) {
            foregroundTrackerRegistered = true;
            application.registerActivityLifecycleCallbacks(new ForegroundTracker());
        }
    }

    public static int getDebugLevel() {
        return debugLevel;
    }

    public static synchronized boolean isAppForeground() {
        return resumedActivities > 0;
    }

    /** post async safely */
    public void postAsyncSafely(Runnable runnable) {
        asyncHandler.post(runnable);
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        try {
            JSONObject event = new JSONObject();
            event.put("evtName", eventName);
            event.put("evtData", new JSONObject(eventActions));
            postAsyncSafely(new CleverTapAPI$3(this, event, 4, context));
        } catch (Exception e) {
            android.util.Log.v("CleverTap", "Failed to push event " + eventName, e);
        }
    }

    /** push profile */
    public void pushProfile(Map<String, Object> profile) {
        postAsyncSafely(new CleverTapAPI$18(this, profile));
    }

    /** push notification clicked event */
    public void pushNotificationClickedEvent(Bundle extras) {
        JSONObject event = new JSONObject();
        try {
            event.put("evtName", "Notification Clicked");
            JSONObject data = new JSONObject();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    data.put(key, String.valueOf(extras.get(key)));
                }
            }
            event.put("evtData", data);
        } catch (Exception ignored) {
            // keys come from a Bundle, values are strings
        }
        postAsyncSafely(new CleverTapAPI$3(this, event, 4, context));
    }

    /** push device token: there is no server to register it with */
    public void pushDeviceToken(Context context, String token, boolean register, PushType type) {
    }

    void pushProfileInternal(Map<String, ?> profile) {
        localDataStore.setProfileFields(profile);
    }

    void queueEvent(Context context, JSONObject event, int eventType) {
        Deque<JSONObject> queue = eventType == 6 ? notificationViewedQueue : eventQueue;
        synchronized (queue) {
            if (queue.size() >= MAX_QUEUED) {
                queue.removeFirst();
            }
            queue.addLast(event);
        }
    }

    /** flush queue: nothing to send to, so the group's queued events are dropped */
    public static void access$3500(CleverTapAPI api, Context context, EventGroup group) {
        Deque<JSONObject> queue = group == EventGroup.PUSH_NOTIFICATION_VIEWED ? api.notificationViewedQueue : api.eventQueue;
        synchronized (queue) {
            queue.clear();
        }
    }

    public enum EventGroup {
        REGULAR,
        PUSH_NOTIFICATION_VIEWED
    }

    public enum LogLevel {
        OFF(-1),
        INFO(0),
        DEBUG(2);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    private static final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (CleverTapAPI.class) {
                resumedActivities++;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            synchronized (CleverTapAPI.class) {
                resumedActivities = Math.max(0, resumedActivities - 1);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
