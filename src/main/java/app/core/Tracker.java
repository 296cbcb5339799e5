/*
 * Exposes static calls backed by a single lazily created SessionController. Each call first logs
 * its own method name through the controller's sessionInfoHolder, then works on the controller's
 * attributes plugin.
 */
package app.core;

import android.util.Log;

public class Tracker {
    private static SessionController instance;

    public interface Marker {
    }

    public static void setUserId(String userId) {
        getInstance().sessionInfoHolder.logMethod("setUserId");
        UserIdentityPlugin attributes = getInstance().attributes;
        // The flag and the new id are set before sendUserData runs, so it sees both.
        attributes.needsSend = true;
        attributes.userId = userId;
        attributes.sendUserData();
    }

    public static boolean setAttribute(String key, String value) {
        getInstance().sessionInfoHolder.logMethod("setAttribute");
        UserIdentityPlugin attributes = getInstance().attributes;
        boolean accepted;
        // Null keys or values are rejected; otherwise the map must hold fewer than 64 entries,
        // even when replacing an existing key, keys may have at most 64 characters and values at
        // most 1024.
        if (key == null || value == null) {
            Log.w(Constants.TAG, "setAttribute will not accepts null key or value");
            accepted = false;
        } else if (attributes.attributes.size() < 64 && key.length() <= 64 && value.length() <= 1024) {
            // Unchanged values are not stored or reported again.
            if (attributes.attributes.containsKey(key) && ((String) attributes.attributes.get(key)).compareTo(value) == 0) {
                accepted = false;
            } else {
                attributes.attributes.put(key, value);
                // Values are always stored, but an event with code 20 is queued only while a
                // session is active.
                if (attributes.config.isSessionActive()) {
                    attributes.config.getEventQueue().trackValue(20, key, value);
                }
                accepted = true;
            }
        } else {
            accepted = false;
        }
        return accepted;
    }

    /**
     * Synchronizing on the class keeps concurrent first calls from creating two controllers.
     */
    private static SessionController getInstance() {
        SessionController sessionController;
        synchronized (Tracker.class) {
            if (instance == null) {
                instance = new SessionController();
            }
            sessionController = instance;
        }
        return sessionController;
    }
}
