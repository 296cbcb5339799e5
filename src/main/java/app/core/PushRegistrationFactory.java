/*
 * Dagger factory that builds a new DeviceInfoStore from the application on each get. The private
 * constructor checks for a non-null provider only when assertions are enabled, and create is the
 * public entry point.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistrationFactory implements Factory<DeviceInfoStore> {
    static final boolean $assertionsDisabled;
    private final Provider<Application> applicationProvider;

    @Override
    public final DeviceInfoStore get() {
        // Nothing is cached, so each call yields a separate DeviceInfoStore.
        return new DeviceInfoStore(this.applicationProvider.get());
    }

    private PushRegistrationFactory(Provider<Application> provider) {
        if ($assertionsDisabled || provider != null) {
            this.applicationProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    static {
        boolean z;
        if (!PushRegistrationFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsDisabled = z;
    }

    public static Factory<DeviceInfoStore> create(Provider<Application> provider) {
        return new PushRegistrationFactory(provider);
    }
}
