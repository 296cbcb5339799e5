/*
 * Dagger-style factory whose get passes the provided Application to
 * SegmentationPersistenceModule.providePersistence. A null result is rejected with
 * NullPointerException because the provider method is not marked nullable.
 */
package app.core;

import android.app.Application;

import com.obvaria.configs.internal.segmentation.persistence.SegmentationPersistenceModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentationPersistenceFactory implements Factory {
    private static boolean $assertionsDisabled = (!SegmentationPersistenceFactory.class.desiredAssertionStatus());
    private final Provider<Application> applicationProvider;

    @Override
    public final Object get() {
        PreferenceManager preferenceManager = SegmentationPersistenceModule.providePersistence(this.applicationProvider.get());
        if (preferenceManager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return preferenceManager;
    }

    /**
     * A null provider is caught only when assertions are enabled.
     */
    private SegmentationPersistenceFactory(Provider<Application> provider) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = provider;
    }

    /**
     * Public entry point, since the constructor is private.
     */
    public static Factory<PreferenceManager> create(Provider<Application> provider) {
        return new SegmentationPersistenceFactory(provider);
    }
}
