/*
 * Supplies a RewardsNetworkService for dependency injection by passing a Retrofit instance from a
 * provider to the RewardsModule's provider method. The module and the provider are fixed at
 * creation, and each get call asks both again and checks the result.
 */
package app.core;

import com.obvaria.rewards.deps.RewardsModule;
import com.obvaria.rewards.network.RewardsNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RewardsNetworkServiceFactory implements Factory {
    /**
     * Decides whether the constructor's null checks on the module and the provider run; they run
     * only when assertions are enabled.
     */
    private static boolean assertionsDisabled = !RewardsNetworkServiceFactory.class.desiredAssertionStatus();
    private final RewardsModule module;

    private final Provider<Retrofit> retrofitProvider;

    private RewardsNetworkServiceFactory(RewardsModule module, Provider<Retrofit> retrofitProvider) {
        if (!(assertionsDisabled || module != null)) {
            throw new AssertionError();
        }
        this.module = module;
        if (!(assertionsDisabled || retrofitProvider != null)) {
            throw new AssertionError();
        }
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<RewardsNetworkService> create(RewardsModule module, Provider<Retrofit> retrofitProvider) {
        return new RewardsNetworkServiceFactory(module, retrofitProvider);
    }

    @Override
    public final RewardsNetworkService get() {
        RewardsNetworkService service = this.module.provideRewardsNetworkService(retrofitProvider.get());
        // A null from the module becomes an immediate NullPointerException here, so callers never
        // receive a null service.
        if (service != null) {
            return service;
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
