// Stand-in for the Gson copy shaded into the SendBird SDK (not served by any registry): only the classes this app names.
package com.sendbird.android.shadow.com.google.gson;

public class JsonParseException extends RuntimeException {
    public JsonParseException(String msg) {
        super(msg);
    }

    public JsonParseException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
