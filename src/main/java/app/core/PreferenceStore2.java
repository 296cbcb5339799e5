package app.core;

import android.content.SharedPreferences;

/**
 * Wraps the chat preferences file.
 */
public final class PreferenceStore2 {
    public final SharedPreferences preferences;

    public PreferenceStore2(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
