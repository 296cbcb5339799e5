/*
 * Deprecated screen that only redirects. In onCreate it builds a home intent and wraps it as the
 * "finishing_intent" extra of an intent for the authentication activity. It then starts that
 * activity and finishes itself, so it never shows its own UI.
 */
package com.obvaria.app.profile.signin;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.core.AuthOnBoardingNavigator;
import app.core.HomeIntents;
import app.core.IntentFactory;
import kotlin.jvm.internal.Intrinsics;

@Deprecated
public class SignInActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFactory intentFactory = new IntentFactory(this);

        AuthOnBoardingNavigator.Companion companion = AuthOnBoardingNavigator.companion;
        Context context = (Activity) intentFactory.context;

        HomeIntents.Companion homeCompanion = HomeIntents.companion;
        Intent intent = homeCompanion.createHomeIntent(intentFactory.context, null);

        // Each check throws if its value is null, before any intent is started.
        Intrinsics.checkParameterIsNotNull(context, "activity");
        Intrinsics.checkParameterIsNotNull(intent, "finishingIntent");
        // Hands over to the authentication screen, passing the home intent along, and closes this one
        Intent authIntent = RegexUtil.intentForClass(context, "com.obvaria.app.authui.login.AuthenticationActivity");
        // If intentForClass yields null, throwNpe aborts onCreate here instead of failing later on
        // setPackage.
        if (authIntent == null) {
            Intrinsics.throwNpe();
        }
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "activity.applicationContext");
        // Pinning the package to this app's own package name means the intent can only resolve to
        // a component inside this app.
        authIntent.setPackage(applicationContext.getPackageName());
        authIntent.putExtra("finishing_intent", intent);
        startActivity(authIntent);
        finish();
    }
}
