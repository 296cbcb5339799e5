// Stand-in for the Fabric SDK's Logger (not served by any registry): only the members this app calls.
package io.fabric.sdk.android;

/** Log sink handed out by Fabric.getLogger(). */
public interface Logger {
    void error(String tag, String text, Throwable throwable);
}
