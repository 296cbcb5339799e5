/*
 * Records a step call-to-action for the journey, then sends the step view to the deeplink.
 */
package app.core;

import com.obvaria.journeycommon.model.Journey;

import org.jetbrains.annotations.NotNull;

public final class StepCtaHandler {
    public StepView view;
    public JourneyTracker tracker;
    public Journey journey;

    /**
     * Track and navigate to the provided deeplink
     */
    public final void handleStepCta(@NotNull String deeplink, @NotNull String stepServiceType) {

        // The three public fields have no constructor and must be assigned first. Tracking runs
        // before navigation.
        this.tracker.track(this.journey, "Step CTA", stepServiceType);
        this.view.navigateTo(deeplink);
    }
}
