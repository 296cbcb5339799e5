// Stand-in for the Gson copy shaded into the SendBird SDK (not served by any registry): only the classes this app names.
package com.sendbird.android.shadow.com.google.gson;

public final class JsonIOException extends JsonParseException {
    public JsonIOException(String msg) {
        super(msg);
    }

    public JsonIOException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonIOException(Throwable cause) {
        super(cause);
    }
}
