/*
 * Dagger factory that supplies a GoPointService by passing a GoPointsNetworkService from its
 * provider to the module's provideGoPointsRepository. The module and provider are null-checked at
 * construction only when assertions are enabled, and get rejects a null result.
 */
package app.core;

import com.obvaria.app.points.GoPointsNetworkService;
import com.obvaria.app.points.deps.GoPointsModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoPointsRepositoryFactory implements Factory<GoPointService> {
    /**
     * When true, the constructor's null checks are skipped entirely.
     */
    private static boolean assertionsDisabled = (!GoPointsRepositoryFactory.class.desiredAssertionStatus());
    private final GoPointsModule module;
    private final Provider<GoPointsNetworkService> networkServiceProvider;

    /**
     * The module is checked before the provider; the first null one throws AssertionError.
     */
    private GoPointsRepositoryFactory(GoPointsModule goPointsModule, Provider<GoPointsNetworkService> provider) {
        if (assertionsDisabled || goPointsModule != null) {
            this.module = goPointsModule;
            if (assertionsDisabled || provider != null) {
                this.networkServiceProvider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<GoPointService> create(GoPointsModule goPointsModule, Provider<GoPointsNetworkService> provider) {
        return new GoPointsRepositoryFactory(goPointsModule, provider);
    }

    @Override
    public final GoPointService get() {
        // Each call fetches a network service and asks the module again; whether the repository is
        // reused is up to the module.
        GoPointService provideGoPointsRepository = this.module.provideGoPointsRepository(this.networkServiceProvider.get());
        if (provideGoPointsRepository != null) {
            return provideGoPointsRepository;
        }
        // A null from the module becomes an NPE here instead of reaching the injection site.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
