package app.core;

import java.util.Timer;

/**
 * The recorder's current session: its token, the event client and recorder timer set when the
 * server has started it, and the session's page url.
 */
public final class SessionState {
    /** Token under which events are saved before a session has started; renamed once one has. */
    public static final String DEFAULT_TOKEN = "anonymous";

    public String sessionToken;
    public EndpointClient client;
    public Timer timer;
    public String sessionUrl;
    public boolean dataAvailable;

    /** Hidden-string decoder of the recorder. Not provided: the hidden strings stay encoded. */
    static String decodeString(char[] data, char seed, char[] key, char[] table, int length) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
