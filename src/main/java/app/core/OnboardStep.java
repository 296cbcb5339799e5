/*
 * Immutable value describing one onboarding step: an optional anchor view, a CoachMarkData topic,
 * two margins and a delay that every constructor sets to 1000. equals, hashCode and toString cover
 * the same five fields, so steps with equal fields behave as one key in sets and maps.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class OnboardStep {
    final View anchorView;
    final int marginX;
    final int marginY;
    final long delayMs;
    final CoachMarkData topic;

    /**
     * topic must be non-null or the Kotlin check throws; anchor may be null.
     */
    public OnboardStep(View anchor, CoachMarkData topic2, int margin, int marginY2) {
        Intrinsics.checkParameterIsNotNull(topic2, "topic");
        this.anchorView = anchor;
        this.topic = topic2;
        this.marginX = margin;
        this.marginY = marginY2;
        this.delayMs = 1000;
    }

    /**
     * Unanchored step with marginX 16 and marginY 0.
     */
    public OnboardStep(CoachMarkData topic2) {
        this(null, topic2, 16, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof OnboardStep)) {
                return false;
            }
            OnboardStep onboardStep = (OnboardStep) other;
            if (!(Intrinsics.areEqual(this.anchorView, onboardStep.anchorView) && Intrinsics.areEqual(this.topic, onboardStep.topic) && this.marginX == onboardStep.marginX && this.marginY == onboardStep.marginY && this.delayMs == onboardStep.delayMs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        View view = this.anchorView;
        int result = view != null ? view.hashCode() : 0;
        CoachMarkData coachMarkData = this.topic;
        // Example: null anchor, a topic hashing to 5, margins 16 and 0 and delay 1000 give ((((0 *
        // 31 + 5) * 31 + 16) * 31 + 0) * 31) + 1000 = 165331.
        return (((((((result * 31) + (coachMarkData != null ? coachMarkData.hashCode() : 0)) * 31) + this.marginX) * 31) + this.marginY) * 31) + ((int) this.delayMs);
    }

    @Override
    public final String toString() {
        return "OnboardStep(anchorView=" + this.anchorView + ", topic=" + this.topic + ", marginX=" + this.marginX + ", marginY=" + this.marginY + ", delay=" + this.delayMs + ")";
    }
}
