// Stand-in for the Zendesk Belvedere library (not served by any registry): only the members this app calls.
package com.zendesk.belvedere;

/** Logging hook of the Belvedere image picker. */
public interface BelvedereLogger {
    void d(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);

    void setLoggable(boolean enabled);
}
