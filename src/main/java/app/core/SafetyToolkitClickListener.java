/*
 * Click handler for the safety button. It overrides doClick from DebounceClickListener, builds a
 * SafetyActivity intent from the launcher's activity, pickup location, status code, order number
 * and driver details, and starts it from the same activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvaria.app.ridesafety.SafetyActivity;
import com.obvaria.app.ridesafety.data.SafetyDriverDetails;
import com.obvaria.asphalt.utils.DebounceClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SafetyToolkitClickListener extends DebounceClickListener {
    private SafetyToolkitLauncher outer;

    public SafetyToolkitClickListener(final SafetyToolkitLauncher outer) {
        this.outer = outer;
    }

    @Override
    public final void doClick(final View view) {
        // The clicked view must be non-null, although it is not otherwise used.
        Intrinsics.checkParameterIsNotNull(view, "v");
        final SafetyActivity.Companion companion = SafetyActivity.Companion;
        final Activity activity = this.outer.activity;
        final String pickupLocation = this.outer.pickupLocation;
        final int statusCode = this.outer.statusCode;
        final String orderNumber = this.outer.orderNumber;
        // The launcher's values are read at click time, not when the listener is built.
        // driverDetails is a mutable public field with no null check here, so whatever it holds at
        // that moment, including null, is passed to newIntent.
        final SafetyDriverDetails driverDetails = this.outer.driverDetails;
        final Intent intent = SafetyActivity.Companion.newIntent(activity, pickupLocation, statusCode, orderNumber, driverDetails);
        this.outer.activity.startActivity(intent);
    }
}
