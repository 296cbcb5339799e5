// Stand-in for the Gson copy shaded into the SendBird SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.shadow.com.google.gson;

import com.sendbird.android.shadow.com.google.gson.stream.JsonReader;

/** Reads one value of type T from a JSON stream. */
public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader in);
}
