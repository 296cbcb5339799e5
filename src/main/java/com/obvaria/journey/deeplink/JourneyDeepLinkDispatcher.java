/*
 * Maps four mission deep links to the same result: a back stack with the home screen first and the
 * journey home screen on top. Each handler ignores its Bundle, so all four links open the same
 * screen. The home screen is looked up by class name at run time rather than referenced directly.
 */
package com.obvaria.journey.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.obvaria.journey.home.JourneyHomeActivity;

public final class JourneyDeepLinkDispatcher {
    private JourneyDeepLinkDispatcher() {
    }

    @DeepLink({"gojek://mission/new"})
    public static TaskStackBuilder registerNewJourney(Context context, Bundle bundle) {
        return buildBackStack(context, JourneyHomeActivity.class);
    }

    @DeepLink({"gojek://mission/history"})
    public static TaskStackBuilder registerHistoryJourney(Context context, Bundle bundle) {
        return buildBackStack(context, JourneyHomeActivity.class);
    }

    @DeepLink({"gojek://mission/ongoing"})
    public static TaskStackBuilder registerOngoingJourney(Context context, Bundle bundle) {
        return buildBackStack(context, JourneyHomeActivity.class);
    }

    /**
     * The dispatch library captures the {journey_id} path segment into the Bundle, but this method
     * does not read it.
     */
    @DeepLink({"gojek://mission/{journey_id}"})
    public static TaskStackBuilder registerNearByMerchant(Context context, Bundle bundle) {
        return buildBackStack(context, JourneyHomeActivity.class);
    }

    /**
     * The home intent is added before the target, so pressing back from the target returns to
     * home.
     */
    private static TaskStackBuilder buildBackStack(Context context, Class<?> activity) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(new Intent(resolveActivityIntent("com.obrivia.home.ObriviaHomeActivity", context)));
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
        taskStackBuilder.addNextIntent(new Intent(context, activity).setAction("com.obvaria.app.deeplink.action.SERVICE").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        return taskStackBuilder;
    }

    private static Intent resolveActivityIntent(String fullQualifiedName, Context context) {
        // Returns null when no class by that name can be loaded; the exception is swallowed.
        Class clazz = null;
        try {
            clazz = Class.forName(fullQualifiedName);
        } catch (ClassNotFoundException classNotFoundException) {
        }
        return clazz != null ? new Intent(context, clazz) : null;
    }
}
