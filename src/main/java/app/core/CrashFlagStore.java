package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.obvaria.food.ui.restaurantprofile.RestaurantProfileContract;

/**
 * Records a crash flag in SharedPreferences so the next launch can tell whether the previous
 * session crashed.
 */
public final class CrashFlagStore extends SessionListener {
    private Boolean lastSessionCrashed;
    @Override
    public final void initialize(Context context) {
        this.didLastSessionCrash(context);
    }
    @Override
    public final void startSession() {
        // A new session has not crashed; caching FALSE stops didLastSessionCrash from reading the
        // stored flag.
        this.lastSessionCrashed = Boolean.FALSE;
    }
    @Override
    public final void showRestaurantProfile(Context context, RestaurantProfileContract contract) {
        if (context == null) {
            Log.d(Constants.TAG, "onCrash: "+"Context cannot be null");
            return;
        }
        // Clearing the cache forces the next query to read the flag that is written just below.
        this.lastSessionCrashed = null;

        String prefName = "lanviza.preferences";
        String key = "lanviza.didLastSessionCrash";
        String timeKey = "lanviza.lastSessionCrashedTime";
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(prefName,0).edit();
        editor.putBoolean(key, true);
        editor.putLong(timeKey, System.currentTimeMillis());
        // Uses commit rather than apply, so the write finishes synchronously before the crashing
        // process goes on.
        editor.commit();
    }

    public final boolean didLastSessionCrash(Context context) {
        if (context == null) {
            Log.d(Constants.TAG, "didLastSessionCrash: "+ "Context cannot be null");
            return false;
        }

        // The flag is read once and then removed, so it reports a crash for one launch only; later
        // calls return the cached value.
        if (this.lastSessionCrashed == null) {
            String prefName = "lanviza.preferences";
            String key = "lanviza.didLastSessionCrash";
            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(prefName,
                    0);
            this.lastSessionCrashed = preferences.getBoolean(key, false);
            preferences.edit().remove(key).apply();
        }
        return this.lastSessionCrashed;
    }
}
