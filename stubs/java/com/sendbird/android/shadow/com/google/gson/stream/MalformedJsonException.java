// Stand-in for the Gson copy shaded into the SendBird SDK (not served by any registry): only the classes this app names.
package com.sendbird.android.shadow.com.google.gson.stream;

import java.io.IOException;

/** Thrown when a reader meets malformed JSON. */
public final class MalformedJsonException extends IOException {
    public MalformedJsonException(String msg) {
        super(msg);
    }

    public MalformedJsonException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

    public MalformedJsonException(Throwable throwable) {
        super(throwable);
    }
}
