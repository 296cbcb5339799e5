/*
 * Dagger factory that builds a new NetworkStateMonitor from the injected Application on every call
 * to get.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateMonitorFactory implements Factory<NetworkStateMonitor> {
    private static final /* synthetic */ boolean assertionsDisabled = (!NetworkStateMonitorFactory.class.desiredAssertionStatus());
    private final Provider<Application> applicationProvider;

    private NetworkStateMonitorFactory(Provider<Application> applicationProvider) {
        // With assertions enabled, a null Application provider fails with AssertionError when the
        // factory is created.
        if (assertionsDisabled || applicationProvider != null) {
            this.applicationProvider = applicationProvider;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public NetworkStateMonitor get() {
        // Each new monitor opens the store again and sets up its own foreground listener.
        return new NetworkStateMonitor((Application)this.applicationProvider.get());
    }

    public static Factory<NetworkStateMonitor> create(Provider<Application> applicationProvider) {
        return new NetworkStateMonitorFactory(applicationProvider);
    }
}
