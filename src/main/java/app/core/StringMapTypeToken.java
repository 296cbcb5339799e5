/*
 * Captures the generic type Map<String, ? extends String> so that Gson can deserialise JSON into a
 * map of strings.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken extends TypeToken<Map<String, ? extends String>> {
    StringMapTypeToken() {
    }
}
