/*
 * Runnable that holds an api instance, a context and an event group, and when run passes the
 * context and group to CleverTapAPI.access$3500 with that api.
 */
package com.clevertap.android.sdk;

import android.content.Context;

final class CleverTapAPI$9 implements Runnable
{
    private Context context;
    private CleverTapAPI.EventGroup group;
    private CleverTapAPI api;
    
    CleverTapAPI$9(final CleverTapAPI api, final Context context, final CleverTapAPI.EventGroup group) {
        this.api = api;
        this.context = context;
        this.group = group;
    }
    
    @Override
    public final void run() {
        CleverTapAPI.access$3500(this.api, this.context, this.group);
    }
}
