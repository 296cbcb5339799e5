/*
 * Turns each JSONException from the five put overloads into a null return, while a successful put
 * still returns the object itself for chaining.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject whose put methods return null instead of throwing JSONException
 */
public final class SafeJsonObject extends JSONObject {

    @Override
    public final JSONObject put(String name, boolean value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final JSONObject put(String name, double value) {
        // JSONObject rejects NaN and infinite doubles, so put("x", Double.NaN) returns null here.
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final JSONObject put(String name, int value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final JSONObject put(String name, long value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final JSONObject put(String name, Object value) {
        try {
            // A null name also makes the superclass throw, so it returns null here; callers that
            // chain puts must check each result.
            return super.put(name, value);
        } catch (JSONException e) {
            return null;
        }
    }
}
