/*
 * Keeps a process-wide string map, loaded lazily from the app's default SharedPreferences, and
 * hands it out as a JSON string. Either public entry point triggers the one-time load. The
 * AtomicBoolean gives a lock-free fast path, and the synchronized loader checks it again so that
 * concurrent first callers read the preferences only once.
 */
package app.core;

import android.preference.PreferenceManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDataStore {
    private static ConcurrentHashMap<String, String> userData = null;
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    private static final String TAG = UserDataStore.class.getSimpleName();

    public static void ensureInitialized() {
        if (!initialized.get()) {
            loadUserData();
        }
    }

    public static String getUserID() {
        if (!initialized.get()) {
            Log.w(TAG, "initStore should have been called before calling setUserID");
            loadUserData();
        }
        // An empty map returns an empty string rather than "{}".
        return serialize(userData);
    }

    private static synchronized void loadUserData() {
        if (!initialized.get()) {
            userData = new ConcurrentHashMap(deserialize(PreferenceManager.getDefaultSharedPreferences(com.facebook.FacebookSdk.getApplicationContext()).getString("com.facebook.appevents.UserDataStore.userData", "")));
            // The flag is raised only after the map is assigned, so a caller that sees true also
            // sees the loaded map.
            initialized.set(true);
        }
    }

    private static String serialize(Map<String, String> data) {
        if (data.isEmpty()) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            Iterator it = data.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                jsonObject.put(key, data.get(key));
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private static Map<String, String> deserialize(String data) {
        // An empty string, which is the stored default, yields an empty map without any parsing.
        if (data.isEmpty()) {
            return new HashMap();
        }
        try {
            Map<String, String> map1 = new HashMap();
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map1.put(key, jsonObject.getString(key));
            }
            return map1;
        } catch (JSONException e) {
            return new HashMap();
        }
    }
}
