/*
 * Supplies a GoPayNavigation that the network module builds from three inputs: an Android Context,
 * a LocalizedStringProvider and a Tagger, each taken from its own provider. The factory holds no
 * result between calls; every get asks the providers and the module again.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.gopay.deps.GoPayNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientConfigFactory implements Factory<GoPayNavigation> {
    /**
     * False when assertions are enabled, which makes the four null checks in the constructor
     * active; with assertions off they are skipped.
     */
    private static boolean assertionsDisabled = !ClientConfigFactory.class.desiredAssertionStatus();
    private final Provider<Context> contextProvider;
    private final Provider<LocalizedStringProvider> firstProvider;
    private final GoPayNetworkModule networkModule;
    private final Provider<Tagger> secondProvider;

    private ClientConfigFactory(GoPayNetworkModule networkModule, Provider<Context> contextProvider, Provider<LocalizedStringProvider> firstProvider, Provider<Tagger> secondProvider) {
        if (!assertionsDisabled) {
            if (networkModule == null) {
                throw new AssertionError();
            }
        }
        this.networkModule = networkModule;
        if (!assertionsDisabled) {
            if (contextProvider == null) {
                throw new AssertionError();
            }
        }
        this.contextProvider = contextProvider;
        if (!assertionsDisabled) {
            if (firstProvider == null) {
                throw new AssertionError();
            }
        }
        this.firstProvider = firstProvider;
        if (!assertionsDisabled) {
            if (secondProvider == null) {
                throw new AssertionError();
            }
        }
        this.secondProvider = secondProvider;
    }

    @Override
    public GoPayNavigation get() {
        // The argument order must match the module method: context first, then the
        // LocalizedStringProvider, then the Tagger; the providers are read in that order too.
        GoPayNavigation navigation = this.networkModule.createGoPayNavigation(this.contextProvider.get(), this.firstProvider.get(), this.secondProvider.get());
        // Null from the module becomes a NullPointerException, keeping the result of get non-null.
        if (navigation == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return navigation;
    }

    public static Factory<GoPayNavigation> create(GoPayNetworkModule networkModule, Provider<Context> contextProvider, Provider<LocalizedStringProvider> firstProvider, Provider<Tagger> secondProvider) {
        return new ClientConfigFactory(networkModule, contextProvider, firstProvider, secondProvider);
    }
}
