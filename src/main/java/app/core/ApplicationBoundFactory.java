/*
 * Supplies AuthRepository2.Impl instances for dependency injection: create wraps a Provider of
 * Application, and each get call asks that provider for the current Application and builds a new
 * Impl from it, so no instance is cached between calls.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationBoundFactory implements Factory {
    private static boolean assertionsDisabled = (!ApplicationBoundFactory.class.desiredAssertionStatus());
    private final Provider<Application> applicationProvider;

    private ApplicationBoundFactory(Provider<Application> provider) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        return new AuthRepository2.Impl(this.applicationProvider.get());
    }

    public static Factory<AuthRepository2.Impl> create(Provider<Application> provider) {
        return new ApplicationBoundFactory(provider);
    }
}
