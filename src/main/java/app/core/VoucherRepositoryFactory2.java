/*
 * Dagger factory that builds VoucherRepository objects from a RewardsNetworkService provider; its
 * constructor is private, so create() is the way to build it.
 */
package app.core;

import com.obvaria.rewards.network.RewardsNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherRepositoryFactory2 implements Factory {
    private static boolean $assertionsDisabled = !VoucherRepositoryFactory2.class.desiredAssertionStatus();
    private final Provider<RewardsNetworkService> rewardsNetworkServiceProvider;

    private VoucherRepositoryFactory2(Provider<RewardsNetworkService> provider) {
        super();
        // The null check runs only with assertions enabled; otherwise a null provider is stored
        // and fails at the first get().
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        } else {
            this.rewardsNetworkServiceProvider = provider;
        }
    }

    public static Factory<VoucherRepository> create(Provider<RewardsNetworkService> provider) {
        return new VoucherRepositoryFactory2(provider);
    }

    /**
     * Every get() builds a new repository around whatever service the provider returns at that
     * moment.
     */
    @Override
    public final Object get() {
        return new VoucherRepository(this.rewardsNetworkServiceProvider.get());
    }
}
