/*
 * Dagger factory for SessionTracker. It holds an Application provider and a TokenStore provider,
 * and get builds a new tracker from their current values.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTrackerFactory implements Factory<SessionTracker> {
    private static final /* synthetic */ boolean assertionsDisabled = (!SessionTrackerFactory.class.desiredAssertionStatus());
    private final Provider<Application> applicationProvider;
    private final Provider<TokenStore> sessionDependencyProvider;

    private SessionTrackerFactory(Provider<Application> applicationProvider, Provider<TokenStore> sessionDependencyProvider) {
        // With assertions enabled, each null provider fails with AssertionError, the Application
        // provider being checked first.
        if (assertionsDisabled || applicationProvider != null) {
            this.applicationProvider = applicationProvider;
            if (assertionsDisabled || sessionDependencyProvider != null) {
                this.sessionDependencyProvider = sessionDependencyProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public SessionTracker get() {
        // The argument order, Application first and then TokenStore, matches the SessionTracker
        // constructor.
        return new SessionTracker((Application)this.applicationProvider.get(), (TokenStore)this.sessionDependencyProvider.get());
    }

    /**
     * This is the only way to build the factory, because the constructor is private.
     */
    public static Factory<SessionTracker> create(Provider<Application> applicationProvider, Provider<TokenStore> sessionDependencyProvider) {
        return new SessionTrackerFactory(applicationProvider, sessionDependencyProvider);
    }
}
