/*
 * Base listener whose methods are all empty defaults, so subclasses override only the events they
 * need. ActivityTracker calls the first five for lifecycle, activity change and foreground or
 * background events.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.obvaria.food.ui.restaurantprofile.RestaurantProfileContract;

import org.json.JSONObject;

public abstract class SessionListener {
    public void onActivityPaused(Activity activity) {}

    public void onActivityResumed(Activity activity) {}

    public void onActivityChanged(String activityName) {}

    public void onAppForeground() {}

    public void onAppBackground() {}

    public void initialize(Context context) {}

    public void sendSessionData(Context context, JSONObject o) {}

    public void stopSession() {}

    public void startSession() {}

    public void showRestaurantProfile(Context context, RestaurantProfileContract contract) {

    }
}
