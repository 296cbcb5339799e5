/*
 * Turns Open Graph share objects into org.json values. toJsonValue chooses how to convert each
 * value by its type and recurses through toJsonObject for nested objects and toJsonArray for
 * lists. Photos are converted by the PhotoJsonConverter passed in as an argument, not by this
 * class's converter field.
 */
package app.core;

import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenGraphJsonSerializer {
    private final CoreAuthService converter;

    public interface PhotoJsonConverter {
        JSONObject convertPhoto(SharePhoto sharePhoto);
    }

    public OpenGraphJsonSerializer(CoreAuthService converter) {
        this.converter = converter;
    }

    private static JSONObject toJsonObject(ShareOpenGraphObject obj, PhotoJsonConverter converter) throws JSONException {
        JSONObject result = new JSONObject();
        // Each key's value is converted through toJsonValue, so nested objects and lists become
        // nested JSON of the same shape.
        Iterator it = obj.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            result.put(key, toJsonValue(obj.get(key), converter));
        }
        return result;
    }

    private static JSONArray toJsonArray(List in, PhotoJsonConverter converter) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object to : in) {
            array.put(toJsonValue(to, converter));
        }
        return array;
    }

    /**
     * Null becomes JSONObject.NULL, and String, Boolean, Double, Float, Integer and Long pass
     * through unchanged. Photos go to the converter, and objects and lists recurse. Any other
     * type, including Short, Byte or a Map, throws IllegalArgumentException.
     */
    public static Object toJsonValue(Object in, PhotoJsonConverter converter) throws JSONException {
        if (in == null) {
            return JSONObject.NULL;
        }
        if ((in instanceof String) || (in instanceof Boolean) || (in instanceof Double) || (in instanceof Float) || (in instanceof Integer) || (in instanceof Long)) {
            return in;
        }
        if (in instanceof SharePhoto) {
            if (converter != null) {
                return converter.convertPhoto((SharePhoto) in);
            }
            // Without a converter, a photo becomes Java null; inside an object, JSONObject.put
            // with a null value leaves that key out.
            return null;
        } else if (in instanceof ShareOpenGraphObject) {
            return toJsonObject((ShareOpenGraphObject) in, converter);
        } else {
            if (in instanceof List) {
                return toJsonArray((List) in, converter);
            }
            throw new IllegalArgumentException("Invalid object found for JSON serialization: " + in.toString());
        }
    }
}
