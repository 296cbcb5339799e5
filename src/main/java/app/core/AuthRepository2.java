package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends an exposure event for each successful experiment lookup, and hands out handles that look an
 * experiment up only when asked.
 */
public final class AuthRepository2 {
    private final EventTracker eventTracker;

    public AuthRepository2(EventTracker eventTracker) {
        Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
        this.eventTracker = eventTracker;
    }

    public final void trackExperiment(ExperimentResult.ExperimentOutcome.ExperimentSuccess success, String variant, int version) {
        Intrinsics.checkParameterIsNotNull(success, "success");
        Intrinsics.checkParameterIsNotNull(variant, "variant");
        this.eventTracker.track(new ExperimentEvent(success.experimentName, variant, version));
    }

    /**
     * An experiment the user was put in: its name, variant and version.
     */
    public static final class ExperimentEvent extends AnalyticsEvent {
        public final String experimentName;
        public final String variant;
        public final int version;

        public ExperimentEvent(String experimentName, String variant, int version) {
            this.experimentName = experimentName;
            this.variant = variant;
            this.version = version;
        }
    }

    /**
     * getResult evaluates the experiment (needs litmus initialised); getFallback fetches it by name.
     */
    public static final class ExperimentHandle implements ExperimentResult {
        private final LitmusV2 litmus;
        private final String experimentName;

        public ExperimentHandle(LitmusV2 litmus, String experimentName) {
            Intrinsics.checkParameterIsNotNull(litmus, "litmus");
            Intrinsics.checkParameterIsNotNull(experimentName, "experimentName");
            this.litmus = litmus;
            this.experimentName = experimentName;
        }

        @Override
        public final ExperimentResult.ExperimentOutcome getFallback() {
            return this.litmus.fetchExperiment(this.experimentName);
        }

        @Override
        public final ExperimentResult.ExperimentOutcome getResult() {
            return this.litmus.evaluateExperiment(this.experimentName);
        }
    }
}
