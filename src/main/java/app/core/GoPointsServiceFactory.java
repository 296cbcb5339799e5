/*
 * Dagger factory for the points network service. get asks the provider for a Retrofit on every
 * call and passes it to the module's provider method. Instances come only from create.
 */
package app.core;

import com.obvaria.app.points.GoPointsNetworkService;
import com.obvaria.app.points.deps.GoPointsModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GoPointsServiceFactory implements Factory<GoPointsNetworkService> {
    /**
     * True when assertions are disabled for this class; in that case the constructor accepts null
     * arguments instead of throwing.
     */
    private static boolean assertionsDisabled = !GoPointsServiceFactory.class.desiredAssertionStatus();
    private final GoPointsModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public final GoPointsNetworkService get() {
        GoPointsNetworkService provideGoPointsNetworkService = this.module.provideGoPointsNetworkService(this.retrofitProvider.get());
        // Enforces Dagger's rule that a provider method not marked @Nullable must not return null.
        if (provideGoPointsNetworkService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideGoPointsNetworkService;
    }

    /**
     * With assertions enabled, a null module is checked first and then a null provider; either one
     * throws AssertionError.
     */
    private GoPointsServiceFactory(GoPointsModule module, Provider<Retrofit> retrofitProvider) {
        if (assertionsDisabled || module != null) {
            this.module = module;
            if (assertionsDisabled || retrofitProvider != null) {
                this.retrofitProvider = retrofitProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<GoPointsNetworkService> create(GoPointsModule module, Provider<Retrofit> retrofitProvider) {
        return new GoPointsServiceFactory(module, retrofitProvider);
    }
}
