/*
 * An event type whose instances are all equal to each other, with a helper that builds a JSON
 * object for a Source property.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyEmailSelectedEvent extends BaseEventSubscriber {
    /**
     * A constant hash stays consistent with equals, which treats any two objects of exactly this
     * class as equal.
     */
    public int hashCode() {
        return 0;
    }

    public boolean equals(Object obj) {
        return this == obj || obj != null && getClass() == obj.getClass();
    }

    public static JSONObject createSourceJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Source", null);
        } catch (JSONException e) {
            AppLogger.instance().error("HOST_APP", e.getMessage(), e);
        }
        return jsonObject;
    }
}
