package app.core;

import android.content.Context;

/**
 * The app's shared "GojekPref" preference file, opened for the given context.
 */
public final class GojekPreference {
    public final PreferenceHandler store;

    public GojekPreference(Context context) {
        this.store = new OrderStepMapper.SharedPreferenceHandler(context.getSharedPreferences("GojekPref", Context.MODE_PRIVATE), null);
    }
}
