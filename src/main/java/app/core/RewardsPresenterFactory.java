/*
 * Supplies a VoucherAnalytics for dependency injection: get takes an EventTracker from the stored
 * provider and hands it to RewardsModule's provideEventTrackerWrapper.
 */
package app.core;

import com.obvaria.rewards.deps.RewardsModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsPresenterFactory implements Factory {
    private static boolean assertionsDisabled = !RewardsPresenterFactory.class.desiredAssertionStatus();
    private final RewardsModule module;
    /**
     * The EventTracker provider is read again on every get call, not only once.
     */
    private final Provider<EventTracker> providerOfRepository;

    private RewardsPresenterFactory(RewardsModule module, Provider<EventTracker> providerOfRepository) {
        if (!(assertionsDisabled || module != null)) {
            throw new AssertionError();
        }
        this.module = module;
        if (!(assertionsDisabled || providerOfRepository != null)) {
            throw new AssertionError();
        }
        this.providerOfRepository = providerOfRepository;
    }

    /**
     * Static entry point; the private constructor checks both arguments for null only when
     * assertions are enabled.
     */
    public static Factory<VoucherAnalytics> create(RewardsModule module,
                                                         Provider<EventTracker> providerOfRepository) {
        return new RewardsPresenterFactory(module, providerOfRepository);
    }

    @Override
    public final VoucherAnalytics get() {
        VoucherAnalytics eventTrackerWrapper = this.module.provideEventTrackerWrapper(providerOfRepository.get());
        // A null from the module is rejected with a NullPointerException, so the injected
        // VoucherAnalytics is never null.
        if (eventTrackerWrapper != null) {
            return eventTrackerWrapper;
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
