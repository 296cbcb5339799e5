/*
 * Dagger factory that builds a new DeviceHeaderProvider from the injected Application on every
 * call to get.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceHeaderProviderFactory implements Factory<DeviceHeaderProvider> {
    private static final /* synthetic */ boolean assertionsDisabled = (!DeviceHeaderProviderFactory.class.desiredAssertionStatus());
    private final Provider<Application> applicationProvider;

    private DeviceHeaderProviderFactory(Provider<Application> applicationProvider) {
        // With assertions enabled, a null Application provider fails with AssertionError when the
        // factory is created.
        if (assertionsDisabled || applicationProvider != null) {
            this.applicationProvider = applicationProvider;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public DeviceHeaderProvider get() {
        // Each call reads the Android ID again through a newly built provider.
        return new DeviceHeaderProvider((Application)this.applicationProvider.get());
    }

    public static Factory<DeviceHeaderProvider> create(Provider<Application> applicationProvider) {
        return new DeviceHeaderProviderFactory(applicationProvider);
    }
}
