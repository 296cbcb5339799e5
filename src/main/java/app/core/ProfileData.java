/*
 * Declares only getters, through which plugins read session state (active flag, start time, URL,
 * user and tester ids, current screen), app identity (name, package, platform, version code and
 * name), device data and session attributes as JSON, and the shared config, event queue, endpoint
 * client and view state.
 */
package app.core;

import com.obvaria.food.ui.reorder.ReorderShimmerContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileContract;

import org.json.JSONObject;

/**
 * What the recorder's session environment exposes to its plugins: session, paths, app data and config.
 */
public interface ProfileData {
    boolean isCrashReporterEnabled();

    SessionState getSession();

    /**
     * Returns the path as a plain string rather than a file object, so callers build any file
     * locations from it themselves.
     */
    String getFilesDirPath();

    JSONObject getDeviceData();

    boolean isSessionActive();

    long getSessionStartTime();

    String getSessionUrl();

    String getUserId();

    String getCurrentScreen();

    String getEndpointUrl();

    String getDescription();

    String getPlatform();

    String getVersionCode();

    String getVersionName();

    String getAppName();

    String getPackageName();

    String getTesterId();

    SessionConfig getConfig();

    ReorderShimmerContract.View.ShimmerPlaceholder getViewState();

    EventQueue getEventQueue();

    EndpointClient getClient();

    RestaurantProfileContract.View.PendingActions getSecureViewIds();

    JSONObject getSessionAttributes();
}
