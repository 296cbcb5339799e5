/*
 * Feature switches for pay-later, backed by an experiment. PayLaterFlags and ExperimentFlag
 * implement PathSource by passing update's argument to the experiment's isEnabled and returning
 * its answer. PayLaterEligibility adds a check on the repository's home-visit count.
 * RepositoryHolder only keeps a repository reference.
 */
package app.core;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class PayLaterFlags implements PathSource {

    public static final class PayLaterEligibility implements Readable {
        // Eligible only when nothing is outstanding and the experiment is on.
        @Override
        public final boolean isReady() {
            // The && short-circuits, so the experiment is asked, with false as its argument, only
            // when the visit count is exactly 0. A count of 1 returns false without querying it.
            return (this.payLaterRepository.getHomeVisitCount() == 0L && this.experiment.isEnabled(false)) ? true : false;
        }

        @Inject
        public PayLaterEligibility(PayLaterRepository payLaterRepository, CardModule.AnalyticsTracker2 experiment) {
            Intrinsics.checkParameterIsNotNull(payLaterRepository, "payLaterRepository");
            Intrinsics.checkParameterIsNotNull(experiment, "experiment");
            this.payLaterRepository = payLaterRepository;
            this.experiment = experiment;
        }

        private final PayLaterRepository payLaterRepository;
        private final CardModule.AnalyticsTracker2 experiment;
    }

    /**
     * Stores a non-null repository, which is checked on construction, and exposes no methods.
     */
    public static final class RepositoryHolder {
        private final PayLaterRepository repository;

        public RepositoryHolder(PayLaterRepository repo) {
            Intrinsics.checkParameterIsNotNull(repo, "repo");
            this.repository = repo;
        }
    }

    public static final class ExperimentFlag implements PathSource {
        @Inject
        public ExperimentFlag(CardModule.AnalyticsTracker2 experiment) {
            Intrinsics.checkParameterIsNotNull(experiment, "experiment");
            this.experiment = experiment;
        }

        @Override
        public final boolean update(boolean it) {
            // The argument is passed through unchanged, and the result is whatever the experiment
            // reports for it.
            return this.experiment.isEnabled(it);
        }

        private final CardModule.AnalyticsTracker2 experiment;
    }

    @Inject
    public PayLaterFlags(CardModule.AnalyticsTracker2 experiment) {
        Intrinsics.checkParameterIsNotNull(experiment, "experiment");
        this.experiment = experiment;
    }

    @Override
    public final boolean update(boolean it) {
        // Behaves the same as ExperimentFlag.update, but through the outer class's own experiment
        // instance.
        return this.experiment.isEnabled(it);
    }

    private final CardModule.AnalyticsTracker2 experiment;
}
