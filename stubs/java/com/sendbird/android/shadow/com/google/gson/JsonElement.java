// Stand-in for the Gson copy shaded into the SendBird SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.shadow.com.google.gson;

/** A JSON value; the as* readers work on primitives only. */
public abstract class JsonElement {
    public int asInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public long asLong() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String asString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
