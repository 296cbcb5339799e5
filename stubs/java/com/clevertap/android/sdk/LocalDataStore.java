// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
package com.clevertap.android.sdk;

import java.util.HashMap;
import java.util.Map;

/** The user profile properties pushed on this device, kept in memory. */
public class LocalDataStore {
    private final Map<String, Object> profile = new HashMap<>();

    synchronized void setProfileFields(Map<String, ?> fields) {
        profile.putAll(fields);
    }

    /** profile value for key */
    public synchronized Object getProfileProperty(String key) {
        return profile.get(key);
    }
}
