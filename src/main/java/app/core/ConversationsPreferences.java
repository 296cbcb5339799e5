/*
 * Opens the preference store named "conversationsui_preferences" once, when the object is
 * constructed, and exposes it through the public preferences field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ConversationsPreferences {
    public final PreferenceManager preferences;
    private final Context context;

    @Inject
    public ConversationsPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        Analytics.AnalyticsInstance analytics = Analytics.AnalyticsInstance;
        Context context2 = this.context;
        Intrinsics.checkParameterIsNotNull("conversationsui_preferences", "name");
        Intrinsics.checkParameterIsNotNull(context2, "application");
        // Analytics.init runs with this context before getPreferences is asked for the store. Keep
        // that order when editing this constructor.
        Analytics.init(context2);
        this.preferences = Analytics.getPreferences("conversationsui_preferences", context2);
    }
}
