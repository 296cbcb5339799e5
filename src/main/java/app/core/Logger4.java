/*
 * Logging helper for the Facebook SDK. Each instance holds a logging behavior, a prefixed tag, a
 * default priority of 3 and a StringBuilder for its contents. A static map shared by all threads
 * records which token strings are replaced by which text, and each update to it is serialized on
 * the class lock.
 */
package app.core;

import com.facebook.LoggingBehavior;

import java.util.HashMap;

public final class Logger4 {
    public int priority;
    public final LoggingBehavior loggingBehavior;
    public final String tag;
    /**
     * Maps an original token to the text that replaces it; shared by all instances.
     */
    private static final HashMap<String, String> replacements = new HashMap<>();
    public StringBuilder contents;

    public Logger4(LoggingBehavior behavior, String tag) {
        // A null or empty tag fails validation and throws before any field is set.
        com.facebook.internal.Validate.notNullOrEmpty(tag, "tag");
        this.priority = 3;
        this.loggingBehavior = behavior;
        // For example, tag "Request" becomes "FacebookSDK.Request".
        this.tag = "FacebookSDK." + tag;
        this.contents = new StringBuilder();
    }

    private static void registerTokenReplacement(String originalToken, String replacementToken) {
        synchronized (Logger4.class) {
            replacements.put(originalToken, replacementToken);
        }
    }

    public static void removeAccessToken(String accessToken) {
        // Maps the given token to the literal ACCESS_TOKEN_REMOVED. The nested synchronized block
        // in registerTokenReplacement reuses the same reentrant class lock, so it does not
        // deadlock.
        synchronized (Logger4.class) {
            LoggingBehavior behavior = LoggingBehavior.INCLUDE_ACCESS_TOKENS;
            com.facebook.FacebookSdk.isDebugEnabled();
            registerTokenReplacement(accessToken, "ACCESS_TOKEN_REMOVED");
        }
    }

    public static void logMessage(LoggingBehavior behavior, String tag, String string) {
        // Uses the same default priority of 3 as new instances.
        logWithPriority(behavior, 3, tag, string);
    }

    public static void logFormatted(LoggingBehavior behavior, String tag, String format, Object... args) {
        com.facebook.FacebookSdk.isDebugEnabled();
    }

    public static void logFormat(LoggingBehavior behavior, String tag, String format, Object... args) {
        com.facebook.FacebookSdk.isDebugEnabled();
    }

    public static void logWithPriority(LoggingBehavior behavior, int priority, String tag, String string) {
        com.facebook.FacebookSdk.isDebugEnabled();
    }
}
