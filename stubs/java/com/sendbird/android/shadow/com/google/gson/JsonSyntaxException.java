// Stand-in for the Gson copy shaded into the SendBird SDK (not served by any registry): only the classes this app names.
package com.sendbird.android.shadow.com.google.gson;

public final class JsonSyntaxException extends JsonParseException {
    public JsonSyntaxException(String msg) {
        super(msg);
    }

    public JsonSyntaxException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
