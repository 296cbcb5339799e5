/*
 * Sends the user from a given activity into the auth onboarding flow. launchLogin first finishes
 * the passed activity. It then builds an onboarding intent through AuthOnBoardingNavigator,
 * passing in a home intent made by HomeIntents with a null second argument. Finally it starts that
 * intent from the context held by an IntentFactory wrapping the same activity.
 */
package com.obvaria.app.kilatrewrite.api;

import android.app.Activity;
import android.content.Context;

import app.core.AuthOnBoardingNavigator;
import app.core.HomeIntents;
import app.core.IntentFactory;

public final class AuthErrorHandlerKt {
    public static final void launchLogin(Activity activity) {
        activity.finish();
        IntentFactory appIntentFactory = new IntentFactory(activity);
        Context context = appIntentFactory.context;
        AuthOnBoardingNavigator.Companion companion = AuthOnBoardingNavigator.companion;
        // This cast throws ClassCastException unless the factory's context is an Activity.
        Activity hostActivity = (Activity) appIntentFactory.context;
        HomeIntents.Companion homeIntentsCompanion = HomeIntents.companion;
        context.startActivity(AuthOnBoardingNavigator.Companion.createIntent(hostActivity, HomeIntents.Companion.createHomeIntent(appIntentFactory.context, null)));
    }
}
