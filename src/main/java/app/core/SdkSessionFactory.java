/*
 * Builds a Dismissable by passing a PayLaterRepository from its provider into GoFinanceSdkModule.
 * A null module or provider fails only when assertions are on. A null product always throws.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkSessionFactory implements Factory<Dismissable> {
    private static boolean $assertionsDisabled = (SdkSessionFactory.class.desiredAssertionStatus() ^ true);
    private final Provider<PayLaterRepository> dependencyProvider;
    private final GoFinanceSdkModule module;

    private SdkSessionFactory(GoFinanceSdkModule module, Provider<PayLaterRepository> dependencyProvider) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsDisabled && dependencyProvider == null) {
            throw new AssertionError();
        }
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Dismissable get() {
        // Both the repository and the product are fetched fresh on each get(); caching, if any, is
        // left to the provider and the module.
        Dismissable local = this.module.provideShouldRenderPayLaterHomeAnimationUseCase(this.dependencyProvider.get());
        if (local != null) {
            return local;
        }
        // The module method is treated as non-null, so a null product stops here instead of being
        // injected.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Dismissable> create(GoFinanceSdkModule module, Provider<PayLaterRepository> dependencyProvider) {
        return new SdkSessionFactory(module, dependencyProvider);
    }
}
