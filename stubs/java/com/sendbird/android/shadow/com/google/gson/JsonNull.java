// Stand-in for the Gson copy shaded into the SendBird SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.shadow.com.google.gson;

/** The JSON null value. */
public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();
}
