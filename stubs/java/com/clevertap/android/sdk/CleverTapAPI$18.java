// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
package com.clevertap.android.sdk;

import java.util.Map;

/** Stores pushed profile properties; run through CleverTapAPI's async handler. */
public final class CleverTapAPI$18 implements Runnable {
    private final CleverTapAPI api;
    private final Map<String, ?> profile;

    public CleverTapAPI$18(CleverTapAPI api, Map<String, ?> profile) {
        this.api = api;
        this.profile = profile;
    }

    @Override
    public void run() {
        api.pushProfileInternal(profile);
    }
}
