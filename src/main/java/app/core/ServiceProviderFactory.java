/*
 * Makes a PayLaterFlags.RepositoryHolder on each get() by passing the PayLaterRepository from its
 * provider to the module's provideClearAnimationCountingUseCase.
 */
package app.core;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Factory {
    private final GoFinanceSdkModule module;
    private final Provider<PayLaterRepository> provider;

    @Override
    public final Object get() {
        // In PayLaterComponent the provider is the cached repository, so this holder receives the
        // same repository provider as the interactor and the Dismissable.
        PayLaterFlags.RepositoryHolder provideClearAnimationCountingUseCase = this.module.provideClearAnimationCountingUseCase(this.provider.get());
        if (provideClearAnimationCountingUseCase != null) {
            return provideClearAnimationCountingUseCase;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Reachable only through create(). The asserts guard against nulls only when assertions are
     * enabled.
     */
    private ServiceProviderFactory(GoFinanceSdkModule goFinanceSdkModule, Provider<PayLaterRepository> provider) {
        assert goFinanceSdkModule != null;
        this.module = goFinanceSdkModule;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<PayLaterFlags.RepositoryHolder> create(GoFinanceSdkModule goFinanceSdkModule, Provider<PayLaterRepository> provider) {
        return new ServiceProviderFactory(goFinanceSdkModule, provider);
    }
}
