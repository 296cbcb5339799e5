/*
 * Shows a one-time journey onboarding screen. start launches it with the caller's extras plus a
 * "Source" string. onCreate injects the presenter, makes this activity the presenter's view, wires
 * the call-to-action button and tracks an onboarding analytics event that carries that source.
 * Tapping the button stores false under "should_show_journey_on_boarding" and then, through the
 * presenter's view reference, opens JourneyHomeActivity with the same extras and finishes this
 * screen.
 */
package com.obvaria.journey.home.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.obvaria.journey.deps.JourneyDepsProvider;
import com.obvaria.journey.home.JourneyHomeActivity;
import com.obvaria.journeycommon.events.GoPayJourneyOnBoarding;
import com.obrivia.app.R;

import java.util.HashMap;

import app.core.JourneyScreenDependencies;
import app.core.OnboardingView;
import app.core.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingActivity extends AppCompatActivity implements OnboardingView {
    /**
     * Holds no state; the byte argument only selects the public constructor.
     */
    public static final Companion companion = new Companion((byte) 0);
    /**
     * Filled in by the application's inject call in onCreate; each use below throws if it is still
     * unset.
     */
    @Inject
    public JourneyScreenDependencies presenter;
    private HashMap viewCache;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((JourneyDepsProvider) getApplication()).inject(this);
        setContentView(2131492931);
        JourneyScreenDependencies journeyScreenDependencies = this.presenter;
        if (journeyScreenDependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        OnboardingView onboardingView = this;
        Intrinsics.checkParameterIsNotNull(onboardingView, "view");
        // The view must be set before initViews, because the click handler reads presenter.view
        // and throws if it is unset.
        journeyScreenDependencies.view = onboardingView;
        onboardingView.initViews();
        journeyScreenDependencies = this.presenter;
        if (journeyScreenDependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // The launch intent must carry extras with a non-null "Source" string, as start supplies:
        // missing extras throw here, and a missing key fails the check on the next line.
        String string = intent.getExtras().getString("Source");
        Intrinsics.checkExpressionValueIsNotNull(string, "intent.extras.getString(SOURCE_KEY)");
        Intrinsics.checkParameterIsNotNull(string, "source");
        GoPayJourneyOnBoarding event = new GoPayJourneyOnBoarding(string);
        Intrinsics.checkParameterIsNotNull(event, "event");
        journeyScreenDependencies.analytics.track("Journey Onboarding", event);
    }

    @Override
    public final void initViews() {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Only the cta view is looked up, and the cast requires it to be a Button in the layout.
        View view = (View) this.viewCache.get(Integer.valueOf(R.id.cta));
        if (view == null) {
            view = findViewById(R.id.cta);
            this.viewCache.put(Integer.valueOf(R.id.cta), view);
        }
        final OnboardingActivity onboardingActivity = this;
        ((Button) view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                JourneyScreenDependencies journeyScreenDependencies = onboardingActivity.presenter;
                if (journeyScreenDependencies == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                }
                // Onboarding is shown only once
                SharedPreferences.Editor editor = journeyScreenDependencies.dataSource.preferences.edit();
                editor.putBoolean("should_show_journey_on_boarding", false);
                // apply writes the preference in the background, so the navigation below does not
                // wait for it to reach disk.
                editor.apply();
                OnboardingView onboardingView = journeyScreenDependencies.view;
                if (onboardingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                }
                // Goes through the presenter's view, which onCreate set to this same activity.
                onboardingView.openJourneyHome();
            }
        });
    }

    @Override
    public final void openJourneyHome() {
        Intent intent = new Intent(this, JourneyHomeActivity.class);
        Intent intent2 = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent2, "intent");
        // Forwards every original extra, including "Source", so the home screen gets the same
        // launch context.
        intent.putExtras(intent2.getExtras());
        startActivity(intent);
        // Finishing removes onboarding from the back stack, so pressing back on the home screen
        // does not return here.
        finish();
    }

    /** Opens onboarding with the caller's extras and the screen it was opened from. */
    public static final void start(Activity activity, Bundle extras, String source) {
        Intent intent = new Intent(activity, OnboardingActivity.class);
        // Null extras are skipped; the source is written afterwards, so it overrides any "Source"
        // already in the extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("Source", source);
        activity.startActivity(intent);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
