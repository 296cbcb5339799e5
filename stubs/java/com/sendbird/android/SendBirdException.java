// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android;

/** An SDK failure with its SendBird error code. */
public class SendBirdException extends Exception {
    /** No connection to the SendBird server (this stand-in never has one). */
    public static final int ERR_CONNECTION_REQUIRED = 800101;
    public static final int ERR_NETWORK = 800120;

    private final int code;

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    static SendBirdException connectionRequired() {
        return new SendBirdException("Connection must be made before you make a request: no SendBird server is available.", ERR_CONNECTION_REQUIRED);
    }
}
