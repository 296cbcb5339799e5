/*
 * Handles a tap on a step's call-to-action: records a "Step CTA" event for the current journey and
 * step service type, then opens the deeplink in the view.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.journeycommon.model.Journey;

public final class StepCtaHandler2 {
    public Journey journey;
    public JourneyTracker analytics;
    public JourneyStepView view;

    public final void onStepCtaClicked(String deeplink, String stepServiceType) {
        Intrinsics.checkParameterIsNotNull(deeplink, "deeplink");
        Intrinsics.checkParameterIsNotNull(stepServiceType, "stepServiceType");
        analytics.track(journey, "Step CTA", stepServiceType);
        view.openDeeplink(deeplink);
    }
}
