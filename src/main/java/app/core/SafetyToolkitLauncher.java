/*
 * Attaches a safety action to an activity screen. The constructor checks its arguments, looks up
 * the content container and the safety floating button by id in the activity, and installs a click
 * listener that opens SafetyActivity. It must be created after the activity's layout containing
 * both ids is in place. The activity and pickup location are package-private so the listener can
 * read them, and driverDetails is filled in later by whoever holds the launcher.
 */
package app.core;

import android.app.Activity;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.app.ridesafety.data.SafetyDriverDetails;

import kotlin.jvm.internal.Intrinsics;

public final class SafetyToolkitLauncher {
    final Activity activity;
    public final String orderNumber;
    public final LocalizedStringProvider remoteConfigService;
    public final int statusCode;
    public final AnalyticsTracker2 analyticsTracker;
    final String pickupLocation;
    public final ViewGroup contentContainer;
    public final FloatingActionButton safetyFab;
    public final String featureName;
    /**
     * Not set by the constructor, so it stays null until assigned. The click listener reads its
     * current value on each click.
     */
    public SafetyDriverDetails driverDetails;


    public SafetyToolkitLauncher(final Activity activity, final String orderNumber, final LocalizedStringProvider remoteConfigService, final int statusCode, final AnalyticsTracker2 analyticsTracker, final String pickupLocation) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        // The error label is "fireBaseRemoteConfigService" rather than the parameter's own name.
        Intrinsics.checkParameterIsNotNull(remoteConfigService, "fireBaseRemoteConfigService");
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "analyticsTracker");
        Intrinsics.checkParameterIsNotNull(pickupLocation, "pickupLocation");
        this.activity = activity;
        this.orderNumber = orderNumber;
        this.remoteConfigService = remoteConfigService;
        this.statusCode = statusCode;
        this.analyticsTracker = analyticsTracker;
        this.pickupLocation = pickupLocation;
        // findViewById returns null when the current layout lacks the id, and
        // checkExpressionValueIsNotNull then fails construction.
        final View viewById = this.activity.findViewById(com.obrivia.app.R.id.ride_activity_content_container);
        Intrinsics.checkExpressionValueIsNotNull(viewById, "activity.findViewById(R.\u2026tivity_content_container)");
        this.contentContainer = (ViewGroup) viewById;
        final View viewById2 = this.activity.findViewById(com.obrivia.app.R.id.fab_safety_toolkit);
        Intrinsics.checkExpressionValueIsNotNull(viewById2, "activity.findViewById(R.id.fab_safety_toolkit)");
        // The cast throws ClassCastException if the view with this id is not a
        // FloatingActionButton.
        this.safetyFab = (FloatingActionButton) viewById2;
        this.featureName = "transport_safety_toolkit_feature";
        // The listener holds this launcher, so clicks use the launcher's field values at the
        // moment of the click.
        this.safetyFab.setOnClickListener(new SafetyToolkitClickListener(this));
    }
}
