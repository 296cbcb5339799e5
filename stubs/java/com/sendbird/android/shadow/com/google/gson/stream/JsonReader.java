// Stand-in for the Gson copy shaded into the SendBird SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.shadow.com.google.gson.stream;

import java.io.IOException;
import java.io.Reader;

/** A JSON token reader over a character stream; lenient accepts relaxed JSON (the SDK supplies the parsing). */
public class JsonReader {
    public boolean lenient;
    private final Reader in;

    public JsonReader(Reader in) {
        if (in == null) {
            throw new NullPointerException("in == null");
        }
        this.in = in;
    }

    public JsonToken peek() throws IOException {
        throw new UnsupportedOperationException("SendBird SDK not available");
    }
}
