/*
 * Dagger factory that builds a new AppHeaderProvider from the injected Application each time get
 * is called.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppHeaderProviderFactory implements Factory<AppHeaderProvider> {
    private static final /* synthetic */ boolean assertionsDisabled = (!AppHeaderProviderFactory.class.desiredAssertionStatus());
    private final Provider<Application> applicationProvider;

    private AppHeaderProviderFactory(Provider<Application> applicationProvider) {
        // With assertions enabled, a null provider fails with AssertionError when the factory is
        // created.
        if (assertionsDisabled || applicationProvider != null) {
            this.applicationProvider = applicationProvider;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public AppHeaderProvider get() {
        // A new header provider is made on every call, so its map is rebuilt each time.
        return new AppHeaderProvider((Application)this.applicationProvider.get());
    }

    public static Factory<AppHeaderProvider> create(Provider<Application> applicationProvider) {
        return new AppHeaderProviderFactory(applicationProvider);
    }
}
