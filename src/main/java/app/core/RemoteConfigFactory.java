/*
 * Dagger factory that builds a new RemoteConfigImpl on every get(). It pulls the
 * FirebaseRemoteConfig from the injected provider at that moment, not at construction.
 */
package app.core;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigFactory implements Factory<RemoteConfig> {
    private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    @Override
    public final RemoteConfig get() {
        return new RemoteConfigImpl(firebaseRemoteConfigProvider.get());
    }

    private RemoteConfigFactory(Provider<FirebaseRemoteConfig> provider) {
        // This check runs only when assertions are enabled, and otherwise a null provider surfaces
        // inside get().
        assert provider != null;
        this.firebaseRemoteConfigProvider = provider;
    }

    public static Factory<RemoteConfig> create(Provider<FirebaseRemoteConfig> provider) {
        return new RemoteConfigFactory(provider);
    }
}
