// Stand-in for the Gson copy shaded into the SendBird SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.shadow.com.google.gson.internal.bind;

import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.TypeAdapter;
import com.sendbird.android.shadow.com.google.gson.stream.JsonReader;

/** The built-in adapters; only the JSON tree reader is named by this app (the SDK supplies it). */
public final class TypeAdapters {
    public static final TypeAdapter<JsonElement> JSON_ELEMENT = new TypeAdapter<JsonElement>() {
        @Override
        public JsonElement read(JsonReader in) {
            throw new UnsupportedOperationException("SendBird SDK not available");
        }
    };

    private TypeAdapters() {
    }
}
