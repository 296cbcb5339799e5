/*
 * Redirect-only screen. onCreate builds a home intent, hands it to the onboarding navigator's
 * createIntent, starts the resulting activity and finishes.
 */
package com.obvaria.app.profile.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.core.AuthOnBoardingNavigator;
import app.core.HomeIntents;
import app.core.IntentFactory;

public class SignUpActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFactory intentFactory = new IntentFactory(this);

        // Forwards to the auth onboarding flow with the home intent and closes this screen
        AuthOnBoardingNavigator.Companion companion = AuthOnBoardingNavigator.companion;
        Activity context = (Activity) intentFactory.context;

        HomeIntents.Companion homeCompanion = HomeIntents.companion;
        Intent intent = homeCompanion.createHomeIntent(intentFactory.context, null);
        startActivity(companion.createIntent(context, intent));

        // Finishing right after startActivity means that pressing Back on the next screen does not
        // return here.
        finish();
    }
}
