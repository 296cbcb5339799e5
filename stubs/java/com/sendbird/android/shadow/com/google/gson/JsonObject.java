// Stand-in for the Gson copy shaded into the SendBird SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.shadow.com.google.gson;

import java.util.LinkedHashMap;

/** A JSON object: its members by name, in insertion order. */
public final class JsonObject extends JsonElement {
    public final LinkedHashMap<String, JsonElement> members = new LinkedHashMap<>();
}
