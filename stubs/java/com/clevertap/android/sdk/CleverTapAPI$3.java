// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
package com.clevertap.android.sdk;

import android.content.Context;

import org.json.JSONObject;

/** Queues one event of the given type; run through CleverTapAPI's async handler. */
public final class CleverTapAPI$3 implements Runnable {
    private final CleverTapAPI api;
    private final JSONObject event;
    private final int eventType;
    private final Context context;

    public CleverTapAPI$3(CleverTapAPI api, JSONObject event, int eventType, Context context) {
        this.api = api;
        this.event = event;
        this.eventType = eventType;
        this.context = context;
    }

    @Override
    public void run() {
        api.queueEvent(context, event, eventType);
    }
}
